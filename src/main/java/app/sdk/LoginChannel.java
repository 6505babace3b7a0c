package app.sdk;

/**
 * Login channel codes, which differ from the SdkPlatform codes for the same names.
 */
public enum LoginChannel {
	Invalid(0),// 无效
	WECHAT_MiniProgram(1),// 微信小程序登录
	DOUYIN (2),// 抖音登录
	SBORAN (3),
	YSDK (4),
	WECHAT (5),// 普通微信登录
	HUAWEI (8),// 华为账号登录
	HONOR (9),// 荣耀账号登录
	;
	public final int code;

	LoginChannel(int code) {
		this.code = code;
	}
}
