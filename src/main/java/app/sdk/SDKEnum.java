package app.sdk;

import java.util.Arrays;
import java.util.List;

/**
 * The SDKs built into this channel: the adapter class to load and the login, charge and ad types
 * it serves. This build has no ad SDK.
 */
public enum SDKEnum {
	SBORAN("SboranSDKAdapter", Arrays.asList(LoginChannel.SBORAN), Arrays.asList(SdkPlatform.SBORAN), Arrays.<AdPlatform>asList()),
	;
	public final String className;
	public final List<LoginChannel> loginChannels;
	public final List<SdkPlatform> chargeTypes;
	public final List<AdPlatform> adTypes;

	SDKEnum(String className, List<LoginChannel> loginChannels, List<SdkPlatform> chargeTypes, List<AdPlatform> adTypes) {
		this.className = className;
		this.loginChannels = loginChannels;
		this.chargeTypes = chargeTypes;
		this.adTypes = adTypes;
	}
}
