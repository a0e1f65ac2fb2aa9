/*
 * Names a group by id and lists the parameter names it covers; CardService keys ownership by the
 * id and matches interests against the list.
 */
package com.gv.card.service.tracker.api.state;

import java.util.Collections;
import java.util.List;

public class UnitOfWork {

	private final String		id;
	private final List<String>	parameters;

	public UnitOfWork( final String id ) {
		// With no parameters, an interest in this unit is never notified, since no name is
		// contained.
		this( id, Collections.emptyList() );
	}

	public UnitOfWork( final String id, final List<String> parameters ) {
		this.id = id;
		this.parameters = parameters;
	}

	public String getId() {
		return id;
	}

	public List<String> getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		return id + "=" + parameters;
	}
}
