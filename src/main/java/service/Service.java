/*
 * Bundles four sources, two modules and a dispatcher into one immutable object. The constructor
 * sets each one once, in the order it takes them, and callers read them directly through the
 * public final fields.
 */
package service;

import dispatch.Dispatcher;

import source.Source;

/**
 * A service made of four sources, two modules and a dispatcher.
 */
public final class Service {

    public final Source first;
    public final Source second;
    public final Source third;
    public final Source fourth;
    public final ServiceModule fifth;
    public final ServiceModule sixth;
    public final Dispatcher dispatcher;

    public Service(Source first, Source second, Source third, Source fourth, ServiceModule fifth,
            ServiceModule sixth, Dispatcher dispatcher) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.dispatcher = dispatcher;
    }
}
