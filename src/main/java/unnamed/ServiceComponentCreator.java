/*
 * Lets Hilt build a service's component: the inherited service() forwards to setService, and
 * build() returns ServiceComponentBase with its RecommendService injector.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** Builds the component of one service. */
public interface ServiceComponentCreator extends ServiceComponentBuilder {
    ServiceComponentCreator setService(Service service);

    @Override
    ServiceComponentBase build();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return setService(service);
    }
}
