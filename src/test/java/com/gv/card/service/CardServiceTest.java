/*
 * Runs main with a plain value, a dotted group member and a bare name, then checks the captured
 * log output.
 */
package com.gv.card.service;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class CardServiceTest {

	@Test
	public void startPublishesGroupMembersAndDropsNullRequest() {
		final StringWriter out = new StringWriter();
		// Attaching to the root logger captures output from CardService and the feature alike; it
		// is never removed.
		Logger.getRootLogger().addAppender( new WriterAppender( new SimpleLayout(), out ) );
		CardService.main( new String[] { "IP_ADDRESS=10.0.0.5", "NETWORK_SETTINGS.GATEWAY=10.0.0.1", "NETWORK_SETTINGS" } );
		// The group value must hold both the gateway and the separately set IP address.
		assertTrue( out.toString(), out.toString().contains( "[set] NETWORK_SETTINGS={GATEWAY=10.0.0.1, IP_ADDRESS=10.0.0.5}" ) );
		// The bare NETWORK_SETTINGS argument sends null, and a log line naming it is expected.
		assertTrue( out.toString(), out.toString().contains( "Null data object for NETWORK_SETTINGS" ) );
	}
}
