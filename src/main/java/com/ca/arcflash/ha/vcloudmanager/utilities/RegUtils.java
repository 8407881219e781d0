/*
 * Hands out handles that index a list of key paths; getValue runs reg query on a handle's path,
 * and closeKey nulls its slot so later reads return null.
 */
package com.ca.arcflash.ha.vcloudmanager.utilities;

import java.util.ArrayList;
import java.util.Scanner;

// Reads HKEY_LOCAL_MACHINE through Windows' reg command.
public class RegUtils {
	private ArrayList<String> keys = new ArrayList<String>();

	public int openKey(String key){
		keys.add(key);
		return keys.size() - 1;
	}

	public String getValue(int hKey, String name) throws Exception{
		if(keys.get(hKey)==null){
			return null;
		}
		Scanner in = new Scanner(new ProcessBuilder("reg", "query", "HKLM\\" + keys.get(hKey), "/v", name).start().getInputStream());
		// \Q...\E makes the name match literally; group 1 is the REG_SZ data to the end of the
		// line.
		return in.findWithinHorizon("    \\Q" + name + "\\E    REG_SZ    (.*)", 0)==null ? null : in.match().group(1);
	}

	public void closeKey(int hKey){
		keys.set(hKey, null);
	}
}
