/*
 * Bridges one network-settings group unit of work between the state tracker and runtime messages.
 * On init the feature claims ownership of the group with the force-set push strategy. It then
 * registers interest in that group, listing only the non-null mask, IP, gateway and link-mode key
 * names. When the group is updated, all its parameters are set through the state handler, nested
 * under the group id. When the group is requested, the map stored under the group id is pushed as
 * a runtime message unless it is null or empty. Events for other ids are ignored.
 */
package com.gv.card.service.features.networksettings;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

public class NetworkSettingsFeature extends AbstractFeature {

	private static final Logger								log	= Logger.getLogger( NetworkSettingsFeature.class );

	/**
	 * networkSettingsGroupKey must be non-null, because its name is dereferenced in init, updated
	 * and requested; the other four keys may be null and are then left out of the interest list.
	 */
	private final Key										networkMaskKey,
															ipAddressKey,
															gatewayKey,
															linkModeKey,
															networkSettingsGroupKey;


	/**
	 * Takes the IP address key before the network mask key, unlike the field order, so callers
	 * must follow this parameter order.
	 */
	public NetworkSettingsFeature( final Function<StateObserver, StateHandler> stateHandler, final Key ipAddressKey, final Key networkMaskKey, final Key gatewayKey, final Key linkModeKey,
								final Key networkSettingsGroupKey ) {
		super( stateHandler );
		this.networkMaskKey = networkMaskKey;
		this.ipAddressKey = ipAddressKey;
		this.gatewayKey = gatewayKey;
		this.linkModeKey = linkModeKey;
		this.networkSettingsGroupKey = networkSettingsGroupKey;
	}

	@Override
	public String getInfo() {
		return "NetworkSettingsFeature";
	}

	@Override
	public void init() {
		requestOwnerships();
		requestInterests();
	}

	private void requestOwnerships() {
		getStateHandler().requestOwnership( Collections.singleton( new UnitOfWork( networkSettingsGroupKey.name() ) ), StateHandler.PushStrategyType.FORCE_SET );
	}

	private void requestInterests() {
		final Set<UnitOfWork> interests = new HashSet<>();
		final List<String> interestsList = new ArrayList<String>();
		if( networkMaskKey != null ) {
			interestsList.add( networkMaskKey.name() );
		}
		if( ipAddressKey != null ) {
			interestsList.add( ipAddressKey.name() );
		}
		if( gatewayKey != null ) {
			interestsList.add( gatewayKey.name() );
		}

		if( linkModeKey != null ) {
			interestsList.add( linkModeKey.name() );
		}
		// A single unit of work carries all sub-key names; with gateway null, for example, the
		// list is mask, IP, link mode in that order.
		interests.add( new UnitOfWork( networkSettingsGroupKey.name(), interestsList ) );
		log.info( "[requestInterests] " + interests );
		getStateHandler().addInterests( interests );
	}

	@Override
	public void updated( final StateChangeEvent event ) {
		if( log.isDebugEnabled() ) {
			log.debug( "updated - " + event.toString() );
		}
		String unitOfWorkID = event.getId();
		if( networkSettingsGroupKey.name().equals( unitOfWorkID ) ) {
			dispatchNetworkSettingsValues( event );
		}
	}

	@Override
	public void requested( final StateChangeEvent event ) {

		String eventID = event.getId();
		if( networkSettingsGroupKey.name().equals( eventID ) ) {
			// The payload must sit under a parameter named like the group itself.
			Map<String, Object> data = event.getState().getParameterAs( eventID );
			if( data == null ) {
				log.warn( "[requested] - Null data object for " + eventID );
				return;
			}
			if( data.isEmpty() ) {
				log.warn( "[requested] - Empty data object for " + eventID );
				return;
			}
			getStateHandler().set( new RuntimeMessage( data ) );
		}
	}
	/**
	 * Unlike requested, this path forwards the whole parameter map with no null or empty check.
	 */
	private void dispatchNetworkSettingsValues( StateChangeEvent event ) {
		Map<String, ?> parametersMap = event.getState().getAllParameters();
		RuntimeMessage outMessage = new RuntimeMessage();
		outMessage.addParameter( event.getId(), parametersMap );
		getStateHandler().set( outMessage );
	}
}
