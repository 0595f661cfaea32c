// Stand-in for the NametagEdit plug-in (stubs/): only the API access the Cores plug-in calls.
package com.nametagedit.plugin;

import com.nametagedit.plugin.api.INametagApi;

public class NametagEdit {
	private static final INametagApi api = new INametagApi();

	public static INametagApi getApi() {
		return api;
	}
}
