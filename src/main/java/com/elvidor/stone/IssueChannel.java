package com.elvidor.stone;

public class IssueChannel {
	/**
	 * 返回发行渠道码(AndroidManifest.xml 中 application 的 Issue_Channel)
	 * @Title: getIssueCode 
	 * @return String
	 */
	public static String getIssueCode() {
		// PackageConfigTest expects "0" from the test manifest, and getCollectKey changes with
		// this value.
		return PackageConfig.getManifestXmlConfig(PackageConfig.ManifestXmlConfig.Issue_Channel);
	}
}
