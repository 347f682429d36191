/*
 * Builds a message that never fails on a bad argument: every argument is first turned into a
 * string, then %s slots are filled in order.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Lenient "%s" formatting: arguments whose {@code toString} throws are replaced by a
 * placeholder, and surplus arguments are appended in square brackets.
 */
public abstract class MessageFormatter {
  public static String lenientFormat(String template, Object... args) {
    int i = 0;
    int length;
    while (true) {
      // Converts each argument to a string in place, so an array passed directly as the varargs
      // argument is changed for the caller.
      length = args.length;
      if (i >= length) {
        break;
      }
      Object arg = args[i];
      String str;
      if (arg == null) {
        str = "null";
      } else {
        try {
          str = arg.toString();
        } catch (Exception e) {
          String objectToString = DescriptorUtil.join(arg.getClass()
              .getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
          Logger logger = Logger.getLogger("com.google.common.base.Strings");
          String message = "Exception during lenientFormat for ".concat(objectToString);
          logger.logp(Level.WARNING, "com.google.common.base.Strings",
              "lenientToString", message, e);
          // Logs a warning, then yields text like <ClassName@hexIdentity threw
          // ExceptionClassName>; only Exception is caught, so an Error still propagates.
          str = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }

      args[i] = str;
      ++i;
    }

    // Reserves room for about 16 characters per argument.
    StringBuilder builder = new StringBuilder(template.length() + (length << 4));
    int templateStart = 0;
    i = 0;
    while (true) {
      int argCount = args.length;
      if (i >= argCount) {
        break;
      }
      // Stops at whichever runs out first, arguments or %s markers; unused markers stay as a
      // literal %s.
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());
    // Leftover arguments go in brackets: ("%s + %s", 1, 2, 3) gives "1 + 2 [3]".
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);

      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
}
