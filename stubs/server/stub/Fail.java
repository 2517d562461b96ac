/*
 * Unchecked exception with message and result.
 */
package stub;

/**
 * Thrown by a route to answer {"success":false,"msg":msg,"result":result} (result null unless
 * given). Db.must and Req.require/user throw it too.
 */
public class Fail extends RuntimeException {
    public final Object result;

    public Fail(String msg) {
        this(msg, null);
    }

    public Fail(String msg, Object result) {
        super(msg);
        this.result = result;
    }
}
