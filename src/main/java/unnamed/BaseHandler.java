/*
 * Declares an abstract BaseMessage subtype that adds no members.
 */
package unnamed;

public abstract class BaseHandler extends BaseMessage {
}
