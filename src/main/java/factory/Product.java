package factory;

import core.Settings;
import source.Client;

/**
 * What a factory makes from its settings and client.
 */
public class Product {
    public final Settings settings;
    public final Client client;

    public Product(Settings settings, Client client) {
        this.settings = settings;
        this.client = client;
    }
}
