package unnamed;

public final class ApkSplitEntry {
    public final String fileName;
    public final int fileSize;
    public final String signature;
    // The name the download bookkeeping ("entry" extra and preference) knows the entry by.
    public final String id;

    public ApkSplitEntry(String fileName, long size, String signature) {
        this.fileName = fileName;
        this.fileSize = (int) size;
        this.signature = signature;
        this.id = fileName;
    }
}
