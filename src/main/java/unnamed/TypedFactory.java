/*
 * A multi-purpose object whose byte kind only matters to createInstance; its other methods ignore
 * it and the static helpers need no instance. It parses one ASN.1 BER-style tag-length-value
 * element from a byte array. It merges two maps, copying first when the target is not mutable. It
 * picks between a local and a remote lookup and wraps PlateInfo values in TextLine. It reports
 * wall-clock time, builds components from a DependencyContainer and fills an EncoderRegistry with
 * fixed class pairs. A shared kind-0 instance is created lazily by ensureInstance, while the kind
 * 1 to 3 constants exist from class load.
 */
package unnamed;

import android.content.Context;

import java.util.AbstractMap;

public final class TypedFactory implements InstanceSource, Handler2, Factory2, Registrar {
    /**
     * Null until ensureInstance runs; it then holds a kind-0 object, which createInstance treats
     * like any kind without its own case.
     */
    public static TypedFactory instance;
    public static final TypedFactory TYPE_ONE = new TypedFactory((byte) 1);
    public static final TypedFactory TYPE_TWO = new TypedFactory((byte) 2);
    public static final TypedFactory TYPE_THREE = new TypedFactory((byte) 3);
    /**
     * Read only by createInstance: 8 and 11 have their own cases, and every other value, including
     * the 0 to 3 of the shared objects, takes the default branch.
     */
    public final byte kind;

    public TypedFactory(byte kind) {
        this.kind = kind;
    }

    // Parses one tag-length-value element that starts at offset.
    public static TlvNode readTlv(byte[] data, int offset) {
        // pos is the cursor through the identifier and length bytes. data[offset] must exist, and
        // a read past data.length here throws ArrayIndexOutOfBoundsException because tag and
        // length bytes are not range-checked.
        int pos = offset + 1;
        byte first = data[offset];
        // The top two bits give the tag class and the low five the tag number; for example 0xA1
        // yields class 2, tag 1.
        int tagClass = (first & 255) >>> 6;
        int tag = first & 31;
        // Five one bits mean the tag number follows in base-128 bytes, each with its high bit set
        // except the last; 0x1F 0x81 0x01 gives (1 << 7) | 1 = 129.
        if (tag == 31) {
            int count = 0;
            tag = 0;
            while (true) {
                int next = pos + 1;
                byte part = data[pos];
                int bits = part & 127;
                tag = (tag << 7) | bits;
                count++;
                // A fifth tag byte, which would mean more than 28 bits of tag, is rejected.
                if (count > 4) {
                    Checks3.fail("Failed requirement.");
                    return null;
                }
                pos = next;
                if ((part & 128) == 0) {
                    break;
                }
            }
        }
        // lengthEnd is the offset after the first length byte; contentStart begins there and moves
        // past any long-form length bytes.
        int lengthEnd = pos + 1;
        byte lengthByte = data[pos];
        int length = lengthByte & 255;
        int contentStart = lengthEnd;
        // A set high bit means long form: the low seven bits count the big-endian length bytes
        // that follow, so 0x82 0x01 0x00 gives length 256.
        if ((lengthByte & 128) != 0) {
            int lengthBytes = lengthByte & Byte.MAX_VALUE;
            // A count of 0 (the byte 0x80) or above 4 is rejected, so the length is built from at
            // most 32 bits.
            if (1 <= lengthBytes && lengthBytes < 5) {
                length = 0;
                int read = 0;
                while (read < lengthBytes) {
                    length = (data[contentStart] & 255) | (length << 8);
                    read++;
                    contentStart++;
                }
            } else {
                Checks3.fail("Failed requirement.");
                return null;
            }
        }
        // Four length bytes can set the sign bit, so a negative length fails here, as does content
        // running past the end of the array.
        if (length < 0 || contentStart + length > data.length) {
            Checks3.fail("Failed requirement.");
            return null;
        }
        // The content is copied out, and the last argument is the offset just past this element,
        // where a following element would begin.
        return new TlvNode(tagClass, tag, ByteArrays.copyRange(data, contentStart, contentStart + length), contentStart + length);
    }

    /**
     * Returns target with source's entries added, so callers must use the returned map; for a
     * duplicate key putAll keeps source's value. An empty source returns target itself unchanged,
     * whether or not it is mutable.
     */
    public static final FlaggedMap mergeMaps(Object target, Object source) {
        FlaggedMap merged = (FlaggedMap) target;
        AbstractMap other = (FlaggedMap) source;
        if (!other.isEmpty()) {
            // A target that is not mutable is never written to: an empty one is replaced by a new
            // map, a non-empty one by a copy marked mutable.
            if (!merged.isMutable) {
                if (merged.isEmpty()) {
                    merged = new FlaggedMap();
                } else {
                    merged = new FlaggedMap(merged);
                    merged.isMutable = true;
                }
            }
            // Runs on every path that reaches putAll, including the new map whose flag is not set
            // in this method.
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    /**
     * synchronized so that concurrent first calls create only one object; later calls keep the
     * existing one.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new TypedFactory((byte) 0);
        }
    }

    @Override
    public final Result resolveAvailability(Context context, String name, ResourceLookup lookup) {
        // lookupLocal is asked first, and any nonzero result stops with choice -1 without calling
        // lookupRemote. A nonzero remote result gives choice 1, and when both are 0 choice keeps
        // whatever value Result starts with.
        Result result = new Result();
        result.localResult = lookup.lookupLocal(context, name);
        if (result.localResult != 0) {
            result.choice = -1;
            return result;
        }
        result.remoteResult = lookup.lookupRemote(context, name, true);
        if (result.remoteResult != 0) {
            result.choice = 1;
        }
        return result;
    }

    @Override
    public final Object wrapRequest(Object obj) {
        // obj must be a PlateInfo, or a ClassCastException is thrown; a null obj throws
        // NullPointerException when width is read.
        PlateInfo info = (PlateInfo) obj;
        float width = info.width;
        return new TextLine(info);
    }

    @Override
    public final long now() {
        // Wall-clock milliseconds since the epoch, which can jump when the system clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public final Object createInstance(DependencyContainer container) {
        // Each call builds a new object, fetching its dependencies from the container by class.
        switch (this.kind) {
            case 8:
                return new BasicComponent();
            case 11:
                return new KeyedCache((ModelTarget) container.get(ModelTarget.class), (CacheBackend) container.get(CacheBackend.class));
            default:
                // Every kind without a case ends here, so the container must be able to supply a
                // Context.
                return new ContextComponent((Context) container.get(Context.class));
        }
    }

    /**
     * Adds fixed class-to-value pairs in this order. The vb2 entry reads
     * MessageDetailsEncoder.INSTANCE, so this can trigger that class's one-time schema setup.
     */
    public final void registerMappings(EncoderRegistry registry) {
        registry.register(g82.class, ol1.a);
        registry.register(qj2.class, n02.a);
        registry.register(p82.class, sl1.a);
        registry.register(q92.class, am1.a);
        registry.register(g92.class, wl1.a);
        registry.register(l92.class, dm1.a);
        registry.register(g42.class, og1.a);
        registry.register(c42.class, kg1.a);
        registry.register(o62.class, tj1.a);
        registry.register(hi2.class, ey1.a);
        registry.register(z32.class, gg1.a);
        registry.register(x32.class, cg1.a);
        registry.register(nd2.class, lr1.a);
        registry.register(fl2.class, ri1.a);
        registry.register(u52.class, dj1.a);
        registry.register(q52.class, ni1.a);
        registry.register(qd2.class, pr1.a);
        registry.register(uh2.class, qx1.a);
        registry.register(ai2.class, ux1.a);
        registry.register(th2.class, mx1.a);
        registry.register(ca2.class, an1.a);
        registry.register(el2.class, md1.a);
        registry.register(fa2.class, en1.a);
        registry.register(me2.class, at1.a);
        registry.register(ve2.class, mt1.a);
        registry.register(se2.class, it1.a);
        registry.register(pe2.class, et1.a);
        registry.register(cg2.class, wu1.a);
        registry.register(fg2.class, zu1.a);
        registry.register(lg2.class, hv1.a);
        registry.register(ig2.class, dv1.a);
        registry.register(z92.class, wm1.a);
        registry.register(og2.class, lv1.a);
        registry.register(rg2.class, pv1.a);
        registry.register(ug2.class, tv1.a);
        registry.register(xg2.class, xv1.a);
        registry.register(jh2.class, kw1.a);
        registry.register(hh2.class, ow1.a);
        registry.register(zf2.class, gu1.a);
        registry.register(c72.class, qk1.a);
        registry.register(tf2.class, ou1.a);
        registry.register(qf2.class, ku1.a);
        registry.register(wf2.class, su1.a);
        registry.register(fi2.class, yx1.a);
        registry.register(hk2.class, j12.a);
        registry.register(l22.class, ge1.a);
        registry.register(f22.class, yd1.a);
        registry.register(b22.class, ud1.a);
        registry.register(h22.class, ce1.a);
        registry.register(s22.class, oe1.a);
        registry.register(p22.class, ke1.a);
        registry.register(v22.class, se1.a);
        registry.register(z22.class, we1.a);
        registry.register(d32.class, af1.a);
        registry.register(e32.class, ef1.a);
        registry.register(h32.class, if1.a);
        registry.register(c61.class, wc1.a);
        registry.register(j61.class, ed1.a);
        registry.register(f61.class, ad1.a);
        registry.register(x62.class, ik1.a);
        registry.register(k42.class, rg1.a);
        registry.register(j01.class, q61.a);
        registry.register(f01.class, u61.a);
        registry.register(k52.class, fi1.a);
        registry.register(r01.class, y61.a);
        registry.register(n01.class, c71.a);
        registry.register(m21.class, a91.a);
        registry.register(i21.class, e91.a);
        registry.register(x00.class, g71.a);
        registry.register(v01.class, q71.a);
        registry.register(o31.class, y91.a);
        registry.register(g31.class, ca1.a);
        registry.register(e41.class, oa1.a);
        registry.register(a41.class, sa1.a);
        registry.register(z51.class, oc1.a);
        registry.register(w51.class, sc1.a);
        registry.register(m41.class, wa1.a);
        registry.register(i41.class, ab1.a);
        registry.register(u41.class, eb1.a);
        registry.register(q41.class, ib1.a);
        registry.register(xk2.class, my1.a);
        registry.register(jk2.class, vg1.a);
        registry.register(rk2.class, sm1.a);
        registry.register(pk2.class, om1.a);
        registry.register(lk2.class, vi1.a);
        registry.register(vk2.class, iy1.a);
        registry.register(tk2.class, hy1.a);
        registry.register(zk2.class, qy1.a);
        registry.register(nk2.class, ak1.a);
        registry.register(dl2.class, o12.a);
        registry.register(bl2.class, r12.a);
        registry.register(al2.class, k12.a);
        registry.register(qi2.class, yy1.a);
        registry.register(q62.class, ek1.a);
        registry.register(e72.class, uk1.a);
        registry.register(a22.class, qd1.a);
        registry.register(x52.class, hj1.a);
        registry.register(a72.class, mk1.a);
        registry.register(n52.class, ji1.a);
        registry.register(p42.class, dh1.a);
        registry.register(s42.class, hh1.a);
        registry.register(o42.class, zg1.a);
        registry.register(v42.class, lh1.a);
        registry.register(w92.class, km1.a);
        registry.register(t92.class, hm1.a);
        registry.register(c01.class, m61.a);
        registry.register(wj2.class, x02.a);
        registry.register(dk2.class, h12.a);
        registry.register(bk2.class, b12.a);
        registry.register(x12.class, id1.a);
        registry.register(u32.class, yf1.a);
        registry.register(t32.class, qf1.a);
        registry.register(p32.class, mf1.a);
        registry.register(ed2.class, zq1.a);
        registry.register(kd2.class, hr1.a);
        registry.register(hd2.class, dr1.a);
        registry.register(e21.class, s81.a);
        registry.register(a21.class, w81.a);
        registry.register(td2.class, tr1.a);
        registry.register(ce2.class, ks1.a);
        registry.register(wd2.class, xr1.a);
        registry.register(zd2.class, gs1.a);
        registry.register(u21.class, i91.a);
        registry.register(q21.class, m91.a);
        registry.register(aj2.class, rz1.a);
        registry.register(yi2.class, oz1.a);
        registry.register(sj2.class, r02.a);
        registry.register(uj2.class, u02.a);
        registry.register(ye2.class, qt1.a);
        registry.register(nf2.class, cu1.a);
        registry.register(hf2.class, ut1.a);
        registry.register(kf2.class, yt1.a);
        registry.register(d62.class, pj1.a);
        registry.register(w31.class, ga1.a);
        registry.register(s31.class, ka1.a);
        registry.register(a62.class, lj1.a);
        registry.register(s52.class, zi1.a);
        registry.register(fe2.class, os1.a);
        registry.register(le2.class, ws1.a);
        registry.register(ie2.class, ss1.a);
        registry.register(c31.class, q91.a);
        registry.register(y21.class, u91.a);
        registry.register(vb2.class, MessageDetailsEncoder.INSTANCE);
        registry.register(dc2.class, pp1.a);
        registry.register(gc2.class, tp1.a);
        registry.register(o11.class, c81.a);
        registry.register(k11.class, g81.a);
        registry.register(mb2.class, zo1.a);
        registry.register(pb2.class, dp1.a);
        registry.register(sb2.class, hp1.a);
        registry.register(g11.class, u71.a);
        registry.register(c11.class, y71.a);
        registry.register(jc2.class, xp1.a);
        registry.register(mc2.class, bq1.a);
        registry.register(pc2.class, fq1.a);
        registry.register(sc2.class, jq1.a);
        registry.register(w11.class, k81.a);
        registry.register(s11.class, o81.a);
        registry.register(ui2.class, cz1.a);
        registry.register(si2.class, gz1.a);
        registry.register(h72.class, yk1.a);
        registry.register(n72.class, gl1.a);
        registry.register(k72.class, cl1.a);
        registry.register(q72.class, kl1.a);
        registry.register(lh2.class, sw1.a);
        registry.register(mh2.class, ww1.a);
        registry.register(k51.class, yb1.a);
        registry.register(g51.class, cc1.a);
        registry.register(ej2.class, uz1.a);
        registry.register(ah2.class, bw1.a);
        registry.register(dh2.class, gw1.a);
        registry.register(c51.class, mb1.a);
        registry.register(y41.class, ub1.a);
        registry.register(wi2.class, kz1.a);
        registry.register(jb2.class, ln1.a);
        registry.register(gb2.class, vo1.a);
        registry.register(xa2.class, jo1.a);
        registry.register(ua2.class, fo1.a);
        registry.register(ab2.class, no1.a);
        registry.register(db2.class, ro1.a);
        registry.register(ra2.class, bo1.a);
        registry.register(ia2.class, in1.a);
        registry.register(oa2.class, sn1.a);
        registry.register(la2.class, on1.a);
        registry.register(yc2.class, rq1.a);
        registry.register(e52.class, xh1.a);
        registry.register(vc2.class, nq1.a);
        registry.register(bd2.class, vq1.a);
        registry.register(b52.class, th1.a);
        registry.register(h52.class, bi1.a);
        registry.register(ji2.class, uy1.a);
        registry.register(oh2.class, ax1.a);
        registry.register(ij2.class, k02.a);
        registry.register(rh2.class, ix1.a);
        registry.register(qh2.class, ex1.a);
        registry.register(fj2.class, xz1.a);
        registry.register(s51.class, gc1.a);
        registry.register(o51.class, kc1.a);
        registry.register(gj2.class, g02.a);
        registry.register(y42.class, ph1.a);
    }
}
