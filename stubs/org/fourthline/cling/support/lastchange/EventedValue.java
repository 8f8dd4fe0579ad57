// Stand-in for org.fourthline.cling.support.lastchange.EventedValue (Cling UPnP): a value a renderer reports as changed.
package org.fourthline.cling.support.lastchange;

public class EventedValue {
}
