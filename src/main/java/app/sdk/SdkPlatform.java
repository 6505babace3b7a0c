/*
 * Platform ids with fixed codes, of which only GOOGLE's is negative.
 */
package app.sdk;

public enum SdkPlatform {
	UNKNOWN(0),
	SBORAN(5),
	YSDK(7),
	HUAWEI(9),
	HONOR(10),
	WECHAT(11),
	GOOGLE(-9),      // 谷歌
	END(9999),
	;
	public final int code;

	SdkPlatform(int code) {
		this.code = code;
	}
}
