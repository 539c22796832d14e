package example.com.smarthome.model;

/**
 * Result of a gateway action that succeeded; it carries nothing more.
 */
public class ActionResult {
}
