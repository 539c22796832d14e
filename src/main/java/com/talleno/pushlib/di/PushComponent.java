/*
 * Lists the three classes this component can fill with API dependencies, one inject overload for
 * each.
 */
package com.talleno.pushlib.di;

import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.connection.DoorOperator;
import com.talleno.pushlib.connection.PersistentConnection;

public interface PushComponent {

    void inject(PersistentConnection connection);

    void inject(OEPushService service);

    void inject(DoorOperator operator);
}
