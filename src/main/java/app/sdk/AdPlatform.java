/*
 * Ad platforms, each with a fixed int code; the codes are not contiguous, and reading code instead
 * of the ordinal keeps each value stable if constants are reordered.
 */
package app.sdk;

public enum AdPlatform {
	UNKNOWN(0),
	SKY_ZM(305),
	LXGGX(306),
	BAIDU(307),
	LX(308),
	UC(309),
	XIAOWO(310),
	BD(311),
	SHENQI(313),
	GDTUNION(314),
	UNIPLAYSDK(315),
	HEMEDIA(316),
	VIVO(317),
	YIXIN(318),
	OPPO(320),
	eWeiXin(321),
	YOMOB(323),
	TOUTIAO(324),
	MIMO(325),
	MOB(326),
	MEIZU(327),
	QH360(328),
	MOBGI(332),
	TUIA(333),
	HUAWEI_PPS(336),
	MIGUYUN(341),
	AD233(342),
	WOSTORE(355),
	YOULH(370),
	HUAWEI_ANDROID(371),
	HONOR(372),
	GROMORE(373)
	;
	public final int code;
	AdPlatform(int code) {
		this.code = code;
	}
}
