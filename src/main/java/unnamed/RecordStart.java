/*
 * The innermost ChainedRecordType annotation of a record chain (new RecordStart(tag)): the same
 * annotation as ClassMapper.
 */
package unnamed;

public final class RecordStart extends ClassMapper {
    public RecordStart(int tag) {
        super(tag);
    }
}
