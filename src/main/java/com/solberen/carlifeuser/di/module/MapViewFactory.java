/*
 * Supplies the MapContract.View2 held by MapModule on each get() call; provideView is the static
 * form of that lookup.
 */
package com.solberen.carlifeuser.di.module;

import com.solberen.carlifeuser.mvp.contract.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewFactory implements Factory<MapContract.View2> {
    private final MapModule module;

    public MapViewFactory(MapModule module) {
        this.module = module;
    }

    @Override
    public MapContract.View2 get() {
        return provideView(module);
    }

    public static MapViewFactory create(MapModule module) {
        return new MapViewFactory(module);
    }

    public static MapContract.View2 provideView(MapModule instance) {
        // A null view stored in MapModule ends here as a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
