/*
 * Checks that configLog4j loads the log4j2 file under the install path written to the file named
 * by REGISTRY, and that configLog4jForTest sends logging to a given file.
 */
package com.ca.arcflash.ha.vcloudmanager.utilities;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.junit.Test;

public class LogConfigTest {
	@Test
	public void configLog4jUsesRegistryPath() throws Exception{
		Files.write(new File(System.getenv("REGISTRY")).toPath(), "HKLM\\SOFTWARE\\Arcserve\\Unified Data Protection\\Engine\\InstallPath\\Path=target/udp\n".getBytes());
		File conf = new File("target/udp\\Configuration\\log4j2-VCloudManager.xml");
		Files.write(conf.toPath(), "<Configuration/>".getBytes());
		new LogConfig().configLog4j();
		assertEquals(conf.toURI(), LoggerContext.getContext(false).getConfigLocation());
		// With the registry entry emptied, configLog4j must still end up on a config file that
		// exists.
		Files.write(new File(System.getenv("REGISTRY")).toPath(), new byte[0]);
		new LogConfig().configLog4j();
		assertTrue(new File(LoggerContext.getContext(false).getConfigLocation()).exists());
	}

	@Test
	public void configLog4jForTestWritesLog() throws Exception{
		File log = File.createTempFile("vcm", ".log");
		new LogConfig().configLog4jForTest(log.getPath());
		LogManager.getLogger().info("logged");
		// Reads the whole log back, so the test passes only if info-level events reach the file.
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("logged"));
	}
}
