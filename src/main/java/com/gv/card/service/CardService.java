/*
 * Stores named values and routes writes between observers, each of which gets its own StateHandler
 * from handlerFor; all handlers share the three maps below. A write to a name owned by another
 * observer is forwarded to that owner instead of being stored. Otherwise it is stored, and every
 * unit of interest listing the name is sent a snapshot of its parameters. main wires the network
 * feature, then feeds command-line pairs through a handler with no observer.
 */
package com.gv.card.service;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.networksettings.NetworkSettingsFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CardService {

	private static final Logger						log			= Logger.getLogger( CardService.class );

	private final Map<String, Object>				values		= new HashMap<>();
	/**
	 * Keyed by unit id but looked up by parameter name, so ownership covers a name equal to a unit
	 * id; a later claim replaces the earlier owner.
	 */
	private final Map<String, StateObserver>		owners		= new HashMap<>();
	/**
	 * UnitOfWork defines no equals, so each instance is its own entry.
	 */
	private final Map<UnitOfWork, StateObserver>	interests	= new HashMap<>();

	public StateHandler handlerFor( final StateObserver observer ) {
		return new StateHandler() {

			@Override
			public void requestOwnership( final Set<UnitOfWork> units, final PushStrategyType strategy ) {
				units.forEach( unit -> owners.put( unit.getId(), observer ) );
			}

			@Override
			public void addInterests( final Set<UnitOfWork> units ) {
				units.forEach( unit -> interests.put( unit, observer ) );
			}

			@Override
			public void set( final RuntimeMessage message ) {
				message.getAllParameters().forEach( ( name, value ) -> CardService.this.set( observer, name, value ) );
			}
		};
	}

	// Every set is pushed, changed or not (FORCE_SET).
	private void set( final StateObserver observer, final String name, final Object value ) {
		final StateObserver owner = owners.get( name );
		// A null caller, as in main, is never the owner, so every write it makes to an owned name
		// is forwarded.
		if( owner != null && owner != observer ) {
			final RuntimeMessage request = new RuntimeMessage();
			request.addParameter( name, value );
			owner.requested( new StateChangeEvent( name, request ) );
			return;
		}
		// Stored before notifying so that snapshots include the new value.
		values.put( name, value );
		log.info( "[set] " + name + "=" + value );
		interests.forEach( ( unit, interested ) -> {
			if( unit.getParameters().contains( name ) ) {
				final RuntimeMessage state = new RuntimeMessage();
				for( final String parameter : unit.getParameters() ) {
					// Names never set are left out rather than sent as null.
					if( values.containsKey( parameter ) ) {
						state.addParameter( parameter, values.get( parameter ) );
					}
				}
				interested.updated( new StateChangeEvent( unit.getId(), state ) );
			}
		} );
	}

	public static void main( final String[] args ) {
		final CardService service = new CardService();
		final NetworkSettingsFeature feature = new NetworkSettingsFeature( service::handlerFor, Key.IP_ADDRESS, Key.NETWORK_MASK, Key.GATEWAY, Key.LINK_MODE, Key.NETWORK_SETTINGS );
		feature.init();
		log.info( feature.getInfo() + " started" );
		final StateHandler input = service.handlerFor( null );
		for( final String arg : args ) {
			final String[] pair = arg.split( "=", 2 );
			final String[] names = pair[0].split( "\\.", 2 );
			final RuntimeMessage message = new RuntimeMessage();
			message.addParameter( names[0], pair.length < 2 ? null : names.length < 2 ? pair[1] : Map.of( names[1], pair[1] ) );
			input.set( message );
		}
	}
}
