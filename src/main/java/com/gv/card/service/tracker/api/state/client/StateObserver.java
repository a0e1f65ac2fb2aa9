/*
 * Callbacks from CardService: updated carries a unit's current values, and requested carries a
 * write to a name this observer owns.
 */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

public interface StateObserver {

	void updated( StateChangeEvent event );

	void requested( StateChangeEvent event );
}
