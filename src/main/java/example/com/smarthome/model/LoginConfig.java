package example.com.smarthome.model;

/**
 * Settings a login module is built with.
 */
public class LoginConfig {
}
