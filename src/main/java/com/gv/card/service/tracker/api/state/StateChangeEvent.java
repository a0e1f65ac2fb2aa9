/*
 * Pairs an id with a message for observers: a unit id with its parameter snapshot for updates, or
 * the owned name with the new value for requests.
 */
package com.gv.card.service.tracker.api.state;

import com.gv.card.service.commons.message.RuntimeMessage;

public class StateChangeEvent {

	private final String			id;
	private final RuntimeMessage	state;

	public StateChangeEvent( final String id, final RuntimeMessage state ) {
		this.id = id;
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public RuntimeMessage getState() {
		return state;
	}

	@Override
	public String toString() {
		return id + "=" + state;
	}
}
