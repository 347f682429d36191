package unnamed;

public final class ApkSplitEntry {
    public final String fileName;
    public final int fileSize;
    public final String signature;

    public ApkSplitEntry(String fileName, long size, String signature) {
        this.fileName = fileName;
        this.fileSize = (int) size;
        this.signature = signature;
    }
}
