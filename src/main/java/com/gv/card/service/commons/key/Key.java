/*
 * Names of the network values; main passes all five to the network-settings feature.
 */
package com.gv.card.service.commons.key;

public enum Key {
	IP_ADDRESS, NETWORK_MASK, GATEWAY, LINK_MODE, NETWORK_SETTINGS
}
