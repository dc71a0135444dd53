// Replacement of the Kawa Scheme runtime's API for this project (no registry serves it): only the
// members that web_scan and WebScanFrame use, written from those callers.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/** A procedure whose code is the case for its selector in its module's matchN and applyN. */
public class ModuleMethod extends Procedure {
  /** A match answer of this plus N rejects argument N: -786431 is argument 1. */
  private static final int WRONG_TYPE = -786432;

  private final ModuleBody module;
  public int selector;
  private final Object name;

  /** The arity (min + max × 4096) is not checked here: the module's match rejects a count it does not take. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int arity) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Properties such as source-location serve a debugger, and none runs here: they are not kept. */
  public void setProperty(String key, Object value) {
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int match;
    switch (args.length) {
      case 0: match = module.match0(this, ctx); break;
      case 1: match = module.match1(this, args[0], ctx); break;
      case 2: match = module.match2(this, args[0], args[1], ctx); break;
      case 3: match = module.match3(this, args[0], args[1], args[2], ctx); break;
      case 4: match = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
      default: match = module.matchN(this, args, ctx);
    }
    if (match < 0) {
      int position = match - WRONG_TYPE;
      if (position >= 1 && position <= args.length) {
        throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
      }
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + name);
    }
    switch (ctx.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      case 3: return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
      case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      default: return module.applyN(this, args);
    }
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
