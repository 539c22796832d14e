package example.com.smarthome.model;

/**
 * Outcome of a module login; 1 means logged in.
 */
public class LoginResult2 {
    private int status;

    public LoginResult2(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
