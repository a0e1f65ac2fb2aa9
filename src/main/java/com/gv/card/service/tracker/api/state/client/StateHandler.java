/*
 * Write side that CardService hands to each observer: claim names, register interest in units, and
 * submit values.
 */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Set;

public interface StateHandler {

	/**
	 * FORCE_SET is the only strategy.
	 */
	enum PushStrategyType {
		FORCE_SET
	}

	void requestOwnership( Set<UnitOfWork> units, PushStrategyType strategy );

	void addInterests( Set<UnitOfWork> units );

	void set( RuntimeMessage message );
}
