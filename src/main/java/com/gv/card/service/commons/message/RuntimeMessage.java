/*
 * Wraps a name-to-value map used as the payload of writes and events.
 */
package com.gv.card.service.commons.message;

import java.util.HashMap;
import java.util.Map;

public class RuntimeMessage {

	private final Map<String, Object>	parameters;

	public RuntimeMessage() {
		this( new HashMap<>() );
	}

	/**
	 * The given map is kept rather than copied, and getAllParameters returns that same map, so
	 * changes made through either show in both.
	 */
	public RuntimeMessage( final Map<String, Object> parameters ) {
		this.parameters = parameters;
	}

	public void addParameter( final String name, final Object value ) {
		parameters.put( name, value );
	}

	/**
	 * An absent name gives null; a wrong T fails only where the caller assigns the result.
	 */
	@SuppressWarnings( "unchecked" )
	public <T> T getParameterAs( final String name ) {
		return (T) parameters.get( name );
	}

	public Map<String, Object> getAllParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		return parameters.toString();
	}
}
