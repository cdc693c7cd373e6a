/*
 * RuntimeException that carries only a cause, handed straight to the superclass.
 */
package unnamed;

@Deprecated
@PortableType
@ProvisionalApi
public class WrappedException extends RuntimeException {

  public static final long SERIAL_VERSION = 0;

  public WrappedException(@NullableArgument Throwable cause) {
    super(cause);
  }
}
