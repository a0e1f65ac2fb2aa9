/*
 * Base for features: each subclass is itself a StateObserver and gets its handler at construction
 * by passing itself to the supplied factory, such as CardService::handlerFor.
 */
package com.gv.card.service.features.common;

import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

public abstract class AbstractFeature implements StateObserver {

	private final StateHandler	stateHandler;

	protected AbstractFeature( final Function<StateObserver, StateHandler> stateHandler ) {
		// The factory receives this before subclass fields are initialised.
		this.stateHandler = stateHandler.apply( this );
	}

	protected StateHandler getStateHandler() {
		return stateHandler;
	}

	public abstract String getInfo();

	public abstract void init();
}
