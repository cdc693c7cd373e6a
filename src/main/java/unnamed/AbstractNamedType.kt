/*
 * A named type that is its own raw type; the deprecated toRawType and rawType both return this.
 */
package unnamed

public abstract class AbstractNamedType(val name: String) : NamedTypeBase() {
  @Deprecated(
      message = "Use rawType instead",
      replaceWith = ReplaceWith(expression = "rawType()")
  )
  override fun toRawType(): AbstractNamedType = this

  override fun rawType(): AbstractNamedType = this
}
