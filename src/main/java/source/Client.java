package source;

/**
 * The client a product is made with.
 */
public class Client {
}
