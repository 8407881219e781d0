/*
 * Points the running Log4j 2 logger context at a VCloudManager XML configuration. configLog4j
 * prefers a file under the install path read from the registry and falls back to a classpath
 * resource path. configLog4jForTest sets a log-name system property, then loads the bundled
 * resource.
 */
package com.ca.arcflash.ha.vcloudmanager.utilities;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;

public class LogConfig {
	public void configLog4j(){
		try{
			RegUtils ru = new RegUtils();
			int hKey = ru.openKey("SOFTWARE\\Arcserve\\Unified Data Protection\\Engine\\InstallPath");
			String installPath = ru.getValue(hKey, "Path");
			ru.closeKey(hKey);
			String logConfig = null;
			if(installPath!=null && !installPath.isEmpty()){
				// Adds the trailing backslash before joining, so "C:\UDP" becomes "C:\UDP\".
				if(!installPath.endsWith("\\")){
					installPath += "\\";
				}
				logConfig = installPath + "Configuration\\log4j2-VCloudManager.xml";
			}
			if(logConfig==null){
				logConfig = "/com/ca/arcflash/ha/vcloudmanager/resource/log4j2-VCloudManager.xml";
			}
			
			LoggerContext context = (LoggerContext) LogManager.getContext(false); 
	       	File file = new File(logConfig);	
	       	// A path that exists on disk wins; otherwise it is resolved as a classpath resource.
	       	context.setConfigLocation(file.exists() ? file.toURI() : getClass().getResource(logConfig).toURI());    
		}
		catch(Exception ex){
			// Failures are only printed; the method returns normally.
			ex.printStackTrace();
		}
	}
	
	public void configLog4jForTest(String logFileName){
		try{
			System.out.println("Log file: " + logFileName);
			String logConfig = "/com/ca/arcflash/ha/vcloudmanager/resource/log4j2-VCloudManager.xml";
			// Set before reconfiguring, so the property already holds the given name when the
			// configuration loads.
			System.setProperty("LinuxVCloudManagerLog", logFileName);
			LoggerContext context = (LoggerContext) LogManager.getContext(false); 
	       	File file = new File(logConfig);	
	       	context.setConfigLocation(file.exists() ? file.toURI() : getClass().getResource(logConfig).toURI());   
			
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
}
