/*
 * Evaluates one fixed boolean network over many named words of a shared CipherState, as a straight
 * run of assignments with no branches or loops. A BitsliceRound keeps the CipherState it was built
 * with. Each processBlock call reads fields of that state, uses many of them as scratch registers,
 * and writes its results back into the same object. Every operator used is bitwise, so each bit
 * position of the words runs its own copy of the network, independent of the other bits. The steps
 * must run in their written order, because a field is often read in one step and overwritten a few
 * steps later.
 */
package unnamed;

/**
 * Implements BlockTransform but works only through the CipherState it holds, so callers see its
 * effect by reading that state after processBlock returns.
 */
final class BitsliceRound implements BlockTransform
{

    /**
     * Every input, output and intermediate of the network lives in this object's fields, so any
     * other code holding the same instance sees each write made here.
     */
    private CipherState state;


    /**
     * Stores the reference as given, so the round and the code that created it share one
     * CipherState.
     */
    private BitsliceRound (CipherState state)
    {
        this.state = state;
    }


    // The byte argument only gives this constructor a signature distinct from the private one.
    BitsliceRound (CipherState state, byte marker)
    {
        // Delegates so that the state field is set in one place. A null state is not rejected
        // here; it would only fail when processBlock first dereferences it.
        this(state);
    }


    // Evaluates a bitsliced boolean circuit over the shared state words; the byte arrays are not read or written.
    @Override
    public final void processBlock (byte[] plaintext, byte[] ciphertext)
    {
        // The first four steps compute x1 = ((x26 & x66) ^ x139 | x42) & ~x124 for each bit. For a
        // bit with x26=1, x66=1, x139=1, x42=0 and x124=0, the AND gives 1, the XOR 0, the OR 0,
        // and the result is 0.
        state.x1 = state.x26 & state.x66;
        state.x1 = state.x139 ^ state.x1;
        state.x1 = state.x1 | state.x42;
        state.x1 = state.x1 & ~state.x124;
        // x177 becomes x50 ^ (x26 & ~x4) and is folded into x144, which is then folded into x1.
        // That x1 is what the x34 stage later XORs into x139.
        state.x177 = state.x26 & ~state.x4;
        state.x177 = state.x50 ^ state.x177;
        state.x144 = state.x177 ^ state.x144;
        state.x1 = state.x144 ^ state.x1;
        // Reads the old x181 before replacing it. The form a & ~b clears every bit of a where b is
        // set, so a bit with x26=1 and old x181=1 yields 0.
        state.x181 = state.x26 & ~state.x181;
        state.x181 = state.x184 ^ state.x181;
        state.x138 = state.x181 ^ state.x138;
        // x138 must be folded into x174 here, before the next step reuses x138 as a temporary.
        // Swapping the two steps would fold the new temporary instead of the chained value.
        state.x174 = state.x138 ^ state.x174;
        state.x138 = state.x26 & ~state.x4;
        state.x138 = state.x66 ^ state.x138;
        state.x100 = state.x138 ^ state.x100;
        state.x148 = state.x100 ^ state.x148;
        state.x100 = state.x26 & ~state.x50;
        state.x44 = state.x100 ^ state.x44;
        state.x64 = state.x44 ^ state.x64;
        // From this step on, x139 no longer holds its incoming value, so the read of x139 in the
        // opening steps must stay ahead of it.
        state.x139 = state.x26 & state.x139;
        state.x139 = state.x180 ^ state.x139;
        state.x168 = state.x139 ^ state.x168;
        state.x139 = state.x42 & state.x139;
        state.x139 = state.x71 ^ state.x139;
        // The XOR with x26 followed by the AND-NOT under x42 gives x42 & ~(x186 ^ x26). A bit
        // survives only where x42 is set and x186 equals x26.
        state.x186 = state.x186 ^ state.x26;
        state.x186 = state.x42 & ~state.x186;
        state.x186 = state.x127 ^ state.x186;
        state.x186 = state.x124 | state.x186;
        state.x186 = state.x168 ^ state.x186;
        // These four chained XORs leave x5 equal to the XOR of the incoming x5, x82, x101, x128
        // and x122. The partial sums left in x128, x101 and x82 are overwritten within the next
        // few steps, so only x5 carries this sum forward.
        state.x128 = state.x122 ^ state.x128;
        state.x101 = state.x128 ^ state.x101;
        state.x82 = state.x101 ^ state.x82;
        state.x5 = state.x82 ^ state.x5;
        // From here x5, x21, x37 and x29 drive a block of small functions. The OR into x82
        // followed by the AND-NOT two steps down gives x128 = x5 & ~x21 for each bit: with x21=1
        // the bit is cleared, and with x21=0 only x5 remains.
        state.x82 = state.x21 | state.x5;
        state.x101 = state.x37 | state.x82;
        state.x128 = state.x82 & ~state.x21;
        state.x82 = state.x82 & ~state.x37;
        state.x82 = state.x5 ^ state.x82;
        state.x122 = state.x5 & state.x21;
        state.x168 = state.x37 | state.x122;
        state.x168 = state.x128 ^ state.x168;
        state.x165 = state.x168 ^ state.x165;
        // (x37 | x122) ^ x122 reduces to x37 & ~x122. Where x122 is 1 the XOR cancels to 0, and
        // where it is 0 only x37 remains.
        state.x128 = state.x37 | state.x122;
        state.x128 = state.x122 ^ state.x128;
        state.x127 = state.x122 & ~state.x37;
        state.x71 = state.x37 | state.x122;
        state.x71 = state.x29 & state.x71;
        // x122 ^ (x122 & ~x37) reduces to x122 & x37. The AND-NOT with x29 that follows then keeps
        // the x29 bits except where both x122 and x37 are set.
        state.x180 = state.x122 & ~state.x37;
        state.x180 = state.x122 ^ state.x180;
        state.x180 = state.x29 & ~state.x180;
        // x122 is reused here for x154 & ~x5. Its previous value, x5 & x21, has already been
        // consumed by the steps above.
        state.x122 = state.x154 & ~state.x5;
        state.x49 = state.x122 ^ state.x49;
        state.x49 = state.x121 | state.x49;
        // x122 ^ (x33 & ~x122) is x122 | x33, so x44 ends as (x33 | x122) & ~x121.
        state.x44 = state.x33 & ~state.x122;
        state.x44 = state.x122 ^ state.x44;
        state.x44 = state.x44 & ~state.x121;
        state.x100 = state.x33 & ~state.x122;
        state.x100 = state.x5 ^ state.x100;
        state.x49 = state.x100 ^ state.x49;
        // x100 is recomputed with the same expression as two steps earlier because the XOR with x5
        // just replaced it. This copy stays unchanged until the XOR with x91 in the x158 group.
        state.x100 = state.x33 & ~state.x122;
        state.x138 = state.x5 | state.x122;
        state.x66 = state.x138 & ~state.x121;
        state.x28 = state.x138 ^ state.x28;
        state.x181 = state.x138 ^ state.x33;
        state.x138 = state.x33 & state.x138;
        state.x138 = state.x122 ^ state.x138;
        state.x184 = state.x138 & ~state.x121;
        // x144 = x33 & ~x5 feeds x177 here, and the x95 steps read it again before it is
        // reassigned.
        state.x144 = state.x33 & ~state.x5;
        state.x177 = state.x121 | state.x144;
        state.x177 = state.x181 ^ state.x177;
        state.x177 = state.x51 | state.x177;
        state.x181 = state.x5 ^ state.x21;
        state.x52 = state.x181 & ~state.x37;
        state.x52 = state.x5 ^ state.x52;
        state.x166 = state.x29 & ~state.x181;
        state.x166 = state.x82 ^ state.x166;
        state.x166 = state.x84 & ~state.x166;
        state.x101 = state.x181 ^ state.x101;
        state.x101 = state.x29 & ~state.x101;
        state.x101 = state.x52 ^ state.x101;
        state.x52 = state.x181 & ~state.x37;
        state.x52 = state.x21 ^ state.x52;
        state.x82 = state.x29 & ~state.x52;
        state.x82 = state.x5 ^ state.x82;
        state.x82 = state.x84 & state.x82;
        state.x82 = state.x165 ^ state.x82;
        state.x52 = state.x29 & ~state.x52;
        state.x52 = state.x128 ^ state.x52;
        state.x52 = state.x84 & ~state.x52;
        state.x128 = state.x29 & ~state.x181;
        state.x128 = state.x168 ^ state.x128;
        state.x128 = state.x84 & state.x128;
        state.x128 = state.x101 ^ state.x128;
        // x101 and x128 take the OR and the AND of the same pair, x121 and the current x128. The
        // OR must come first because the AND overwrites x128 in place.
        state.x101 = state.x121 | state.x128;
        state.x128 = state.x128 & state.x121;
        state.x127 = state.x181 ^ state.x127;
        state.x180 = state.x127 ^ state.x180;
        state.x166 = state.x180 ^ state.x166;
        state.x180 = state.x121 | state.x166;
        state.x180 = state.x82 ^ state.x180;
        // x108 is folded here, and x180 = x93 ^ x108 then stays untouched until the x99 steps near
        // the end read it.
        state.x108 = state.x180 ^ state.x108;
        state.x180 = state.x93 ^ state.x108;
        state.x166 = state.x121 & state.x166;
        state.x166 = state.x82 ^ state.x166;
        // x164 receives the next folded result. The steps that follow derive several terms from it
        // and x38, using AND, AND-NOT and XOR.
        state.x164 = state.x166 ^ state.x164;
        state.x119 = state.x164 & state.x119;
        state.x119 = state.x131 ^ state.x119;
        state.x41 = state.x119 ^ state.x41;
        state.x119 = state.x164 ^ state.x38;
        // x131 and x58 both end as x38 & x164, and x6 and x173 both as x38 & ~x164. None of the
        // four is read again in this method after its last write, so those values reach other code
        // only through the state.
        state.x131 = state.x38 & state.x164;
        state.x6 = state.x164 & ~state.x6;
        state.x6 = state.x173 ^ state.x6;
        state.x84 = state.x6 ^ state.x84;
        state.x6 = state.x38 & ~state.x164;
        state.x173 = state.x38 & ~state.x164;
        state.x58 = state.x164 & ~state.x58;
        state.x58 = state.x172 ^ state.x58;
        state.x31 = state.x58 ^ state.x31;
        state.x58 = state.x38 & state.x164;
        // x83 is updated in place: its own bits under ~x164, then XOR x172, then XOR x154.
        state.x83 = state.x83 & ~state.x164;
        state.x83 = state.x172 ^ state.x83;
        state.x83 = state.x83 ^ state.x154;
        state.x71 = state.x127 ^ state.x71;
        state.x52 = state.x71 ^ state.x52;
        state.x101 = state.x52 ^ state.x101;
        // x34 is folded here and then gates the three updates below, which feed x161, x7 and x47.
        state.x34 = state.x101 ^ state.x34;
        state.x148 = state.x34 & state.x148;
        state.x148 = state.x68 ^ state.x148;
        state.x161 = state.x148 ^ state.x161;
        state.x174 = state.x34 & state.x174;
        state.x174 = state.x186 ^ state.x174;
        state.x7 = state.x174 ^ state.x7;
        state.x64 = state.x34 & ~state.x64;
        state.x64 = state.x74 ^ state.x64;
        state.x47 = state.x64 ^ state.x47;
        // Four names take the same value, x47 & x31. Later steps fold a different term into each:
        // x186 with x39, x74 with x167, x174 with x100 and x64 with x155. All four must be set
        // before any of those folds.
        state.x64 = state.x47 & state.x31;
        state.x74 = state.x47 & state.x31;
        state.x174 = state.x47 & state.x31;
        state.x186 = state.x47 & state.x31;
        state.x139 = state.x34 & ~state.x139;
        state.x139 = state.x1 ^ state.x139;
        state.x21 = state.x139 ^ state.x21;
        // x139 = x84 | x21 uses the just-updated x21. In the x5 stage, x114 = x5 & x21 is XORed
        // into it.
        state.x139 = state.x84 | state.x21;
        state.x128 = state.x52 ^ state.x128;
        // x149 is folded and then selects bits for the block below, where most terms are masked by
        // x2. For example, x60 becomes x114 ^ ((x97 ^ (x60 & x149)) & ~x2), so the middle term
        // drops out wherever x2 is 1.
        state.x149 = state.x128 ^ state.x149;
        state.x114 = state.x114 & state.x149;
        state.x114 = state.x171 ^ state.x114;
        state.x60 = state.x60 & state.x149;
        state.x60 = state.x97 ^ state.x60;
        state.x60 = state.x60 & ~state.x2;
        state.x60 = state.x114 ^ state.x60;
        state.x114 = state.x149 & ~state.x81;
        state.x114 = state.x175 ^ state.x114;
        state.x114 = state.x114 | state.x2;
        state.x175 = state.x149 & ~state.x142;
        state.x175 = state.x19 ^ state.x175;
        state.x175 = state.x175 | state.x2;
        state.x94 = state.x149 & ~state.x94;
        state.x94 = state.x142 ^ state.x94;
        state.x94 = state.x2 & state.x94;
        state.x56 = state.x56 & state.x149;
        state.x56 = state.x40 ^ state.x56;
        // x171 changes from an input to a temporary here, x81 ^ (x149 | x171), which is then
        // folded into both x114 and x94.
        state.x171 = state.x149 | state.x171;
        state.x171 = state.x81 ^ state.x171;
        state.x114 = state.x171 ^ state.x114;
        state.x94 = state.x171 ^ state.x94;
        state.x102 = state.x102 ^ state.x149;
        state.x175 = state.x102 ^ state.x175;
        state.x167 = state.x149 & state.x167;
        state.x167 = state.x97 ^ state.x167;
        state.x167 = state.x167 | state.x2;
        state.x167 = state.x56 ^ state.x167;
        state.x56 = state.x19 & ~state.x149;
        state.x56 = state.x2 | state.x56;
        state.x97 = state.x149 & ~state.x97;
        state.x97 = state.x95 ^ state.x97;
        state.x56 = state.x97 ^ state.x56;
        state.x97 = state.x149 & ~state.x24;
        state.x97 = state.x72 ^ state.x97;
        state.x97 = state.x97 & ~state.x2;
        // x19 is XORed with x149 in place. That value feeds x97 before x19 is reassigned in the
        // x158 group.
        state.x19 = state.x19 ^ state.x149;
        state.x97 = state.x19 ^ state.x97;
        state.x136 = state.x149 & ~state.x136;
        state.x136 = state.x158 ^ state.x136;
        state.x136 = state.x2 | state.x136;
        state.x183 = state.x149 & state.x183;
        state.x183 = state.x185 ^ state.x183;
        state.x136 = state.x183 ^ state.x136;
        // x183 and x185 start from the same value, x33 & ~x5. x185 is extended at once, while x183
        // waits for the XOR with x91.
        state.x183 = state.x33 & ~state.x5;
        state.x185 = state.x33 & ~state.x5;
        state.x185 = state.x122 ^ state.x185;
        state.x185 = state.x185 & ~state.x121;
        // x158 = x154 | x5 feeds the next steps and is then replaced by x154 & x5, so the OR form
        // must be consumed first.
        state.x158 = state.x154 | state.x5;
        state.x19 = state.x33 & ~state.x158;
        state.x72 = state.x33 & ~state.x158;
        state.x72 = state.x122 ^ state.x72;
        // x158 ^ (x33 & ~x158) reduces to x158 | x33. For x158=0 and x33=1, the AND gives 1 and
        // the XOR gives 1.
        state.x122 = state.x33 & ~state.x158;
        state.x122 = state.x158 ^ state.x122;
        state.x158 = state.x154 & state.x5;
        state.x95 = state.x5 & ~state.x154;
        state.x185 = state.x95 ^ state.x185;
        state.x185 = state.x51 | state.x185;
        state.x185 = state.x49 ^ state.x185;
        // x95 ^ (x33 & ~x95) is x95 | x33. Further down, x95 ^ (x33 & x95) is x95 & ~x33.
        state.x49 = state.x33 & ~state.x95;
        state.x49 = state.x95 ^ state.x49;
        state.x49 = state.x121 & ~state.x49;
        state.x49 = state.x144 ^ state.x49;
        state.x49 = state.x51 | state.x49;
        state.x144 = state.x5 & ~state.x95;
        state.x102 = state.x121 | state.x144;
        state.x91 = state.x144 ^ state.x91;
        state.x177 = state.x91 ^ state.x177;
        state.x91 = state.x33 & state.x95;
        state.x91 = state.x95 ^ state.x91;
        state.x171 = state.x91 & state.x121;
        state.x171 = state.x144 ^ state.x171;
        state.x171 = state.x51 | state.x171;
        state.x66 = state.x91 ^ state.x66;
        state.x66 = state.x51 | state.x66;
        state.x144 = state.x121 | state.x91;
        state.x144 = state.x138 ^ state.x144;
        state.x171 = state.x144 ^ state.x171;
        state.x102 = state.x91 ^ state.x102;
        state.x102 = state.x102 & ~state.x51;
        // x91 = x154 ^ x5 is read by several later blocks and is not reassigned until the final
        // step of the method.
        state.x91 = state.x154 ^ state.x5;
        state.x100 = state.x91 ^ state.x100;
        state.x100 = state.x100 & ~state.x121;
        state.x100 = state.x122 ^ state.x100;
        state.x102 = state.x100 ^ state.x102;
        // x123 acts as a mask here: only its set bits let the inverted x102 through, before x171
        // is XORed in and the result is folded into x135.
        state.x102 = state.x123 & ~state.x102;
        state.x102 = state.x171 ^ state.x102;
        state.x135 = state.x102 ^ state.x135;
        // With x135 folded, this block builds terms from x26, x10, x135 and x34, masking them by
        // x105 or x2 before combining them.
        state.x102 = state.x26 & state.x135;
        state.x102 = state.x102 & ~state.x34;
        state.x102 = state.x105 | state.x102;
        state.x171 = state.x10 ^ state.x135;
        state.x100 = state.x26 & state.x171;
        state.x122 = state.x171 ^ state.x26;
        state.x144 = state.x10 & ~state.x135;
        state.x138 = state.x26 & state.x144;
        state.x138 = state.x10 ^ state.x138;
        state.x81 = state.x138 | state.x34;
        state.x81 = state.x10 ^ state.x81;
        state.x81 = state.x105 | state.x81;
        state.x142 = state.x26 & state.x144;
        state.x128 = state.x34 & ~state.x142;
        state.x128 = state.x10 ^ state.x128;
        state.x52 = state.x34 & ~state.x142;
        state.x52 = state.x171 ^ state.x52;
        state.x142 = state.x34 & state.x142;
        state.x142 = state.x26 ^ state.x142;
        state.x142 = state.x142 & ~state.x105;
        state.x142 = state.x52 ^ state.x142;
        state.x52 = state.x26 & ~state.x144;
        state.x52 = state.x135 ^ state.x52;
        // x135 ^ (x26 & ~x135) is x26 | x135. A bit with x135=0 and x26=1 gives 0 ^ 1 = 1, and any
        // bit with x135=1 gives 1.
        state.x1 = state.x26 & ~state.x135;
        state.x1 = state.x135 ^ state.x1;
        state.x148 = state.x1 & ~state.x34;
        state.x148 = state.x26 ^ state.x148;
        state.x148 = state.x105 | state.x148;
        state.x1 = state.x1 & ~state.x34;
        state.x175 = state.x135 & ~state.x175;
        state.x175 = state.x94 ^ state.x175;
        // x37 is folded here. The steps below form its AND, OR, XOR and both AND-NOT combinations
        // with x7, and the x29 block reads them later.
        state.x37 = state.x175 ^ state.x37;
        state.x175 = state.x7 ^ state.x37;
        state.x94 = state.x7 & state.x37;
        state.x68 = state.x37 & ~state.x94;
        state.x101 = state.x37 & ~state.x7;
        state.x71 = state.x7 | state.x37;
        // (x7 | x37) & ~x37 equals x7 & ~x37, the same value x172 gets on the next step. x127 is
        // later masked by x45, while x172 goes through the x29 steps.
        state.x127 = state.x71 & ~state.x37;
        state.x172 = state.x7 & ~state.x37;
        state.x167 = state.x135 & ~state.x167;
        state.x167 = state.x114 ^ state.x167;
        state.x89 = state.x167 ^ state.x89;
        // Builds x26 & x135 & x10, XORs in x144 = x10 & ~x135, and then masks the result by x34.
        state.x167 = state.x135 & state.x10;
        state.x167 = state.x26 & state.x167;
        state.x167 = state.x144 ^ state.x167;
        state.x167 = state.x34 & state.x167;
        state.x114 = state.x10 | state.x135;
        state.x166 = state.x26 & ~state.x114;
        state.x166 = state.x144 ^ state.x166;
        state.x166 = state.x166 & ~state.x34;
        // x144 is reassigned only after the chain above has read its earlier value. The new value,
        // x114 ^ x26, is folded straight into x167.
        state.x144 = state.x114 ^ state.x26;
        state.x167 = state.x144 ^ state.x167;
        state.x81 = state.x167 ^ state.x81;
        state.x100 = state.x114 ^ state.x100;
        state.x100 = state.x100 | state.x34;
        state.x100 = state.x138 ^ state.x100;
        state.x60 = state.x135 & ~state.x60;
        state.x60 = state.x136 ^ state.x60;
        state.x67 = state.x60 ^ state.x67;
        // x60 becomes a fresh temporary here, after its previous value was folded into x67.
        state.x60 = state.x26 & ~state.x135;
        state.x60 = state.x34 & ~state.x60;
        state.x136 = state.x26 & state.x135;
        state.x136 = state.x171 ^ state.x136;
        state.x136 = state.x136 | state.x34;
        state.x136 = state.x10 ^ state.x136;
        state.x136 = state.x136 & ~state.x105;
        state.x136 = state.x100 ^ state.x136;
        state.x136 = state.x2 & ~state.x136;
        state.x136 = state.x81 ^ state.x136;
        state.x134 = state.x136 ^ state.x134;
        state.x97 = state.x135 & ~state.x97;
        state.x97 = state.x56 ^ state.x97;
        state.x15 = state.x97 ^ state.x15;
        state.x97 = state.x135 & ~state.x10;
        // x135 & ~(x135 & ~x10) reduces to x135 & x10: a bit with x135=1 and x10=0 gives 1 & ~1 =
        // 0.
        state.x56 = state.x135 & ~state.x97;
        state.x56 = state.x34 & ~state.x56;
        state.x56 = state.x105 | state.x56;
        state.x56 = state.x128 ^ state.x56;
        state.x56 = state.x2 & ~state.x56;
        state.x1 = state.x97 ^ state.x1;
        state.x1 = state.x105 | state.x1;
        state.x1 = state.x166 ^ state.x1;
        state.x1 = state.x2 & state.x1;
        state.x1 = state.x142 ^ state.x1;
        // x39 is folded here and joins x47, x31, x7, x89 and x15 as inputs to the long block
        // below. That block's results are combined under x63 later on.
        state.x39 = state.x1 ^ state.x39;
        state.x1 = state.x39 & state.x31;
        state.x142 = state.x47 & state.x1;
        state.x142 = state.x39 ^ state.x142;
        state.x142 = state.x89 & ~state.x142;
        state.x166 = state.x47 & state.x1;
        state.x128 = state.x47 & ~state.x39;
        state.x128 = state.x31 ^ state.x128;
        state.x128 = state.x128 | state.x89;
        state.x136 = state.x39 & state.x7;
        state.x81 = state.x7 & ~state.x136;
        // x186 still holds x47 & x31 from the earlier group of four, and the XOR with x39
        // completes its term.
        state.x186 = state.x39 ^ state.x186;
        state.x100 = state.x47 & ~state.x39;
        state.x171 = state.x39 & ~state.x7;
        // x167 = x31 ^ x39 is shared by several terms below. All those reads finish before x167 is
        // reused for the x26 & x97 term.
        state.x167 = state.x31 ^ state.x39;
        state.x144 = state.x47 & ~state.x167;
        state.x144 = state.x31 ^ state.x144;
        state.x144 = state.x89 & state.x144;
        state.x144 = state.x39 ^ state.x144;
        state.x82 = state.x47 & ~state.x167;
        state.x82 = state.x1 ^ state.x82;
        state.x82 = state.x82 & ~state.x89;
        state.x181 = state.x47 & state.x167;
        state.x168 = state.x47 & state.x167;
        state.x74 = state.x167 ^ state.x74;
        state.x74 = state.x74 & ~state.x89;
        state.x165 = state.x47 & ~state.x167;
        state.x176 = state.x39 & state.x15;
        state.x182 = state.x31 | state.x39;
        state.x100 = state.x182 ^ state.x100;
        state.x111 = state.x100 | state.x89;
        state.x111 = state.x168 ^ state.x111;
        state.x142 = state.x100 ^ state.x142;
        state.x182 = state.x47 & ~state.x182;
        state.x182 = state.x1 ^ state.x182;
        state.x74 = state.x182 ^ state.x74;
        state.x182 = state.x89 & state.x182;
        state.x1 = state.x7 & ~state.x39;
        state.x100 = state.x31 & ~state.x39;
        state.x181 = state.x100 ^ state.x181;
        state.x128 = state.x181 ^ state.x128;
        state.x181 = state.x100 | state.x89;
        state.x178 = state.x47 & ~state.x100;
        state.x174 = state.x100 ^ state.x174;
        state.x99 = state.x174 & ~state.x89;
        state.x99 = state.x186 ^ state.x99;
        state.x174 = state.x174 & ~state.x89;
        state.x174 = state.x31 ^ state.x174;
        state.x100 = state.x100 | state.x39;
        state.x163 = state.x47 & state.x100;
        state.x163 = state.x163 & ~state.x89;
        state.x165 = state.x100 ^ state.x165;
        state.x165 = state.x89 & state.x165;
        state.x165 = state.x168 ^ state.x165;
        state.x168 = state.x47 & state.x100;
        state.x168 = state.x100 ^ state.x168;
        state.x168 = state.x168 & ~state.x89;
        state.x168 = state.x186 ^ state.x168;
        // (x39 | x7) & ~x7 reduces to x39 & ~x7, the value x171 already holds. x113 then ORs in
        // x15.
        state.x186 = state.x39 | state.x7;
        state.x100 = state.x186 & ~state.x7;
        state.x113 = state.x15 | state.x100;
        state.x155 = state.x39 & ~state.x31;
        state.x166 = state.x155 ^ state.x166;
        state.x182 = state.x166 ^ state.x182;
        state.x166 = state.x166 & ~state.x89;
        state.x166 = state.x39 ^ state.x166;
        state.x178 = state.x155 ^ state.x178;
        state.x181 = state.x178 ^ state.x181;
        state.x178 = state.x47 & state.x155;
        state.x178 = state.x167 ^ state.x178;
        state.x163 = state.x178 ^ state.x163;
        state.x64 = state.x155 ^ state.x64;
        state.x178 = state.x64 & ~state.x89;
        state.x178 = state.x155 ^ state.x178;
        state.x64 = state.x64 & ~state.x89;
        state.x64 = state.x47 ^ state.x64;
        state.x155 = state.x39 ^ state.x7;
        // The terms built from x135 resume here: x60, x167 and x56 combine into x56, which then
        // takes x33 by XOR.
        state.x167 = state.x26 & state.x97;
        state.x60 = state.x167 ^ state.x60;
        state.x60 = state.x60 & ~state.x105;
        state.x167 = state.x34 & ~state.x97;
        state.x167 = state.x122 ^ state.x167;
        state.x60 = state.x167 ^ state.x60;
        state.x56 = state.x60 ^ state.x56;
        state.x56 = state.x56 ^ state.x33;
        state.x97 = state.x26 & ~state.x97;
        state.x97 = state.x114 ^ state.x97;
        state.x114 = state.x34 & ~state.x97;
        state.x114 = state.x52 ^ state.x114;
        state.x148 = state.x114 ^ state.x148;
        state.x148 = state.x2 & ~state.x148;
        state.x97 = state.x34 & state.x97;
        state.x97 = state.x138 ^ state.x97;
        state.x102 = state.x97 ^ state.x102;
        state.x148 = state.x102 ^ state.x148;
        // x45 is folded here. x148 and x102 both get x7 & x45 and later diverge: x148 takes x151
        // and x102 takes x98 in the x29 block.
        state.x45 = state.x148 ^ state.x45;
        state.x148 = state.x7 & state.x45;
        state.x102 = state.x7 & state.x45;
        state.x127 = state.x45 & ~state.x127;
        // The XORs of x91 into x19 and x183, and the chain into x49, reuse values set during the
        // x158 steps much earlier.
        state.x19 = state.x91 ^ state.x19;
        state.x184 = state.x19 ^ state.x184;
        state.x183 = state.x91 ^ state.x183;
        state.x44 = state.x183 ^ state.x44;
        state.x49 = state.x44 ^ state.x49;
        state.x44 = state.x33 & ~state.x91;
        state.x44 = state.x154 ^ state.x44;
        state.x44 = state.x44 & ~state.x51;
        state.x44 = state.x72 ^ state.x44;
        state.x44 = state.x123 & ~state.x44;
        state.x44 = state.x49 ^ state.x44;
        state.x20 = state.x44 ^ state.x20;
        // (x4 | x20) & ~x4 reduces to x20 & ~x4. With x4=1 the mask clears the bit, and with x4=0
        // the OR leaves x20.
        state.x44 = state.x4 | state.x20;
        state.x44 = state.x44 & ~state.x4;
        // Four names start from x36 | x44. x49 takes x4 at once, while x72, x154 and x183 pick up
        // their own terms later in this block.
        state.x49 = state.x36 | state.x44;
        state.x49 = state.x4 ^ state.x49;
        state.x72 = state.x36 | state.x44;
        state.x154 = state.x36 | state.x44;
        state.x183 = state.x36 | state.x44;
        state.x19 = state.x4 & ~state.x20;
        state.x19 = state.x19 & ~state.x36;
        state.x19 = state.x44 ^ state.x19;
        state.x19 = state.x140 & ~state.x19;
        state.x44 = state.x20 & state.x4;
        state.x97 = state.x4 & ~state.x44;
        state.x138 = state.x36 | state.x97;
        state.x138 = state.x44 ^ state.x138;
        state.x44 = state.x20 & ~state.x4;
        state.x72 = state.x44 ^ state.x72;
        state.x72 = state.x140 & ~state.x72;
        state.x114 = state.x44 & ~state.x36;
        state.x114 = state.x140 & ~state.x114;
        state.x44 = state.x44 & ~state.x36;
        state.x44 = state.x97 ^ state.x44;
        state.x72 = state.x44 ^ state.x72;
        state.x114 = state.x44 ^ state.x114;
        state.x44 = state.x140 & state.x20;
        state.x97 = state.x20 ^ state.x4;
        state.x154 = state.x97 ^ state.x154;
        state.x44 = state.x154 ^ state.x44;
        state.x154 = state.x140 & state.x97;
        state.x154 = state.x49 ^ state.x154;
        // x12 masks the combined term, so a bit with x12=0 contributes nothing to x154 at this
        // point.
        state.x154 = state.x154 & state.x12;
        state.x49 = state.x36 | state.x97;
        state.x49 = state.x20 ^ state.x49;
        state.x19 = state.x49 ^ state.x19;
        state.x154 = state.x19 ^ state.x154;
        // x19 must read x154 before the next step masks x154 in place. The two steps split it by
        // x124: x19 is x124 & ~x154, and x154 keeps only the bits where x124 is 0.
        state.x19 = state.x124 & ~state.x154;
        state.x154 = state.x154 & ~state.x124;
        state.x49 = state.x36 | state.x97;
        state.x49 = state.x4 ^ state.x49;
        state.x52 = state.x140 & ~state.x49;
        state.x52 = state.x183 ^ state.x52;
        state.x52 = state.x12 & state.x52;
        state.x52 = state.x72 ^ state.x52;
        state.x19 = state.x52 ^ state.x19;
        // x63 is folded here. Each of the eight pairs below keeps either x63 & t or x63 & ~t and
        // XORs in a second term, merging the work from the x39 block.
        state.x63 = state.x19 ^ state.x63;
        state.x178 = state.x63 & state.x178;
        state.x178 = state.x166 ^ state.x178;
        state.x142 = state.x63 & state.x142;
        state.x142 = state.x181 ^ state.x142;
        state.x99 = state.x63 & ~state.x99;
        state.x99 = state.x168 ^ state.x99;
        state.x174 = state.x63 & ~state.x174;
        state.x174 = state.x163 ^ state.x174;
        state.x82 = state.x63 & ~state.x82;
        state.x82 = state.x74 ^ state.x82;
        state.x111 = state.x63 & state.x111;
        state.x111 = state.x165 ^ state.x111;
        state.x182 = state.x63 & ~state.x182;
        state.x182 = state.x128 ^ state.x182;
        state.x64 = state.x63 & state.x64;
        state.x64 = state.x144 ^ state.x64;
        state.x154 = state.x52 ^ state.x154;
        state.x53 = state.x154 ^ state.x53;
        state.x49 = state.x140 & ~state.x49;
        state.x49 = state.x4 ^ state.x49;
        state.x49 = state.x12 & ~state.x49;
        state.x49 = state.x44 ^ state.x49;
        state.x97 = state.x140 & state.x97;
        state.x97 = state.x138 ^ state.x97;
        state.x97 = state.x12 & state.x97;
        state.x97 = state.x114 ^ state.x97;
        state.x114 = state.x124 & ~state.x97;
        state.x114 = state.x49 ^ state.x114;
        // x11 is folded here, and the terms below combine it with x41 and x134. x41 ^ (x11 & ~x41)
        // reduces to x41 | x11.
        state.x11 = state.x114 ^ state.x11;
        state.x114 = state.x11 & ~state.x41;
        state.x114 = state.x41 ^ state.x114;
        state.x138 = state.x11 & state.x41;
        // x41 ^ (x11 & x41) reduces to x41 & ~x11. It is then split by x134 into x154 and x44.
        state.x44 = state.x11 & state.x41;
        state.x44 = state.x41 ^ state.x44;
        state.x154 = state.x44 & ~state.x134;
        state.x154 = state.x138 ^ state.x154;
        state.x44 = state.x44 & ~state.x134;
        state.x138 = state.x11 & ~state.x41;
        // x97 becomes (x97 & ~x124) ^ x49 ^ x123. With x83 it then yields the AND, OR, XOR and
        // AND-NOT forms that are later selected under x117.
        state.x97 = state.x97 & ~state.x124;
        state.x97 = state.x49 ^ state.x97;
        state.x97 = state.x97 ^ state.x123;
        state.x49 = state.x97 & ~state.x83;
        state.x52 = state.x49 | state.x83;
        state.x144 = state.x97 | state.x83;
        // x128 and x165 both get x67 | x144. x165 takes x168 right away, while x128 waits for the
        // x65 term under x117.
        state.x128 = state.x67 | state.x144;
        state.x165 = state.x67 | state.x144;
        state.x74 = state.x97 ^ state.x83;
        state.x163 = state.x83 & state.x97;
        state.x168 = state.x83 & ~state.x97;
        state.x165 = state.x168 ^ state.x165;
        state.x181 = state.x83 & ~state.x168;
        state.x166 = state.x33 & state.x91;
        state.x166 = state.x158 ^ state.x166;
        state.x125 = state.x166 ^ state.x125;
        state.x125 = state.x125 & ~state.x51;
        state.x125 = state.x184 ^ state.x125;
        state.x125 = state.x123 & state.x125;
        state.x125 = state.x185 ^ state.x125;
        // x132 is folded here and is then combined with x30, x38, x36, x187, x93 and x108 across
        // the steps that follow.
        state.x132 = state.x125 ^ state.x132;
        // x125 = x0 ^ x132 reads the incoming x0. x0 itself is replaced only later, in the step
        // that brings in x27.
        state.x125 = state.x0 ^ state.x132;
        state.x185 = state.x36 | state.x132;
        state.x184 = state.x132 & ~state.x48;
        state.x184 = state.x141 ^ state.x184;
        state.x184 = state.x30 | state.x184;
        state.x166 = state.x104 & ~state.x132;
        state.x166 = state.x187 ^ state.x166;
        state.x166 = state.x30 | state.x166;
        state.x156 = state.x132 & ~state.x156;
        state.x156 = state.x3 ^ state.x156;
        state.x184 = state.x156 ^ state.x184;
        state.x156 = state.x132 & state.x14;
        state.x156 = state.x18 ^ state.x156;
        state.x156 = state.x30 | state.x156;
        state.x156 = state.x125 ^ state.x156;
        state.x141 = state.x132 & ~state.x141;
        state.x141 = state.x48 ^ state.x141;
        state.x141 = state.x30 | state.x141;
        state.x48 = state.x132 & state.x104;
        // x104 ^ (x132 & x104) reduces to x104 & ~x132, and the next two steps reduce x48 ^ (x48 &
        // ~x30) to x48 & x30.
        state.x48 = state.x104 ^ state.x48;
        state.x125 = state.x48 & ~state.x30;
        state.x125 = state.x48 ^ state.x125;
        state.x125 = state.x125 | state.x38;
        state.x48 = state.x132 & ~state.x93;
        state.x18 = state.x108 & state.x48;
        state.x3 = state.x48 ^ state.x108;
        state.x3 = state.x3 & state.x36;
        state.x3 = state.x3 & ~state.x187;
        state.x158 = state.x48 & state.x36;
        state.x162 = state.x132 & ~state.x162;
        state.x162 = state.x137 ^ state.x162;
        state.x17 = state.x162 ^ state.x17;
        state.x125 = state.x17 ^ state.x125;
        // x112 is folded here. The block below combines x112, x41, x11 and x134, with x134 applied
        // as an OR or an AND-NOT.
        state.x112 = state.x125 ^ state.x112;
        state.x125 = state.x41 ^ state.x112;
        state.x17 = state.x125 ^ state.x11;
        state.x17 = state.x17 | state.x134;
        state.x162 = state.x11 & ~state.x125;
        state.x137 = state.x11 & ~state.x125;
        // x125 ^ (x11 & ~x125) reduces to x125 | x11 before x134 is ORed in.
        state.x137 = state.x125 ^ state.x137;
        state.x137 = state.x137 | state.x134;
        state.x19 = state.x112 & ~state.x41;
        state.x138 = state.x19 ^ state.x138;
        state.x138 = state.x134 & state.x138;
        state.x138 = state.x114 ^ state.x138;
        state.x72 = state.x112 & ~state.x19;
        state.x72 = state.x11 & ~state.x72;
        state.x72 = state.x19 ^ state.x72;
        state.x72 = state.x72 | state.x134;
        state.x183 = state.x11 & state.x19;
        state.x183 = state.x183 & ~state.x134;
        state.x60 = state.x19 & ~state.x134;
        state.x60 = state.x11 ^ state.x60;
        state.x167 = state.x19 ^ state.x11;
        state.x122 = state.x167 | state.x134;
        state.x122 = state.x114 ^ state.x122;
        state.x114 = state.x11 & ~state.x19;
        state.x114 = state.x125 ^ state.x114;
        state.x125 = state.x114 | state.x134;
        // x125 must copy x114 | x134 before this XOR changes x114 in place.
        state.x114 = state.x114 ^ state.x134;
        state.x8 = state.x41 & ~state.x112;
        state.x162 = state.x8 ^ state.x162;
        state.x44 = state.x162 ^ state.x44;
        state.x162 = state.x112 | state.x8;
        state.x85 = state.x11 & state.x162;
        state.x85 = state.x8 ^ state.x85;
        state.x179 = state.x134 & state.x162;
        state.x179 = state.x167 ^ state.x179;
        state.x167 = state.x11 & state.x162;
        state.x167 = state.x19 ^ state.x167;
        state.x167 = state.x167 ^ state.x134;
        state.x160 = state.x11 & state.x162;
        state.x160 = state.x112 ^ state.x160;
        state.x160 = state.x160 | state.x134;
        state.x8 = state.x11 & state.x8;
        state.x8 = state.x19 ^ state.x8;
        state.x160 = state.x8 ^ state.x160;
        // x8 is set to x11 & x112 twice. The first copy is folded into x72 before the second is
        // combined with x19 for x137.
        state.x8 = state.x11 & state.x112;
        state.x72 = state.x8 ^ state.x72;
        state.x8 = state.x11 & state.x112;
        state.x19 = state.x41 & state.x112;
        state.x8 = state.x19 ^ state.x8;
        state.x137 = state.x8 ^ state.x137;
        state.x19 = state.x19 ^ state.x11;
        state.x125 = state.x19 ^ state.x125;
        state.x19 = state.x112 | state.x41;
        state.x19 = state.x11 & ~state.x19;
        state.x19 = state.x162 ^ state.x19;
        state.x19 = state.x19 & ~state.x134;
        state.x19 = state.x85 ^ state.x19;
        state.x96 = state.x132 & ~state.x96;
        state.x96 = state.x98 ^ state.x96;
        state.x96 = state.x96 & ~state.x30;
        state.x98 = state.x93 ^ state.x132;
        state.x158 = state.x98 ^ state.x158;
        state.x158 = state.x187 | state.x158;
        state.x85 = state.x108 & state.x132;
        state.x162 = state.x93 & state.x132;
        state.x85 = state.x162 ^ state.x85;
        state.x85 = state.x36 | state.x85;
        state.x8 = state.x108 & ~state.x162;
        // x162 ^ (x108 & ~x162) reduces to x162 | x108. Only then is x187 cleared from it.
        state.x8 = state.x162 ^ state.x8;
        state.x8 = state.x8 & ~state.x187;
        state.x153 = state.x108 & ~state.x162;
        state.x153 = state.x48 ^ state.x153;
        state.x153 = state.x153 & ~state.x36;
        state.x133 = state.x108 & ~state.x162;
        state.x133 = state.x132 ^ state.x133;
        state.x153 = state.x133 ^ state.x153;
        state.x3 = state.x153 ^ state.x3;
        state.x3 = state.x140 | state.x3;
        state.x153 = state.x108 & state.x162;
        state.x153 = state.x48 ^ state.x153;
        state.x153 = state.x153 & ~state.x36;
        state.x133 = state.x132 & ~state.x162;
        state.x133 = state.x108 & ~state.x133;
        state.x150 = state.x108 & state.x162;
        state.x150 = state.x36 | state.x150;
        state.x150 = state.x98 ^ state.x150;
        state.x8 = state.x150 ^ state.x8;
        state.x3 = state.x8 ^ state.x3;
        // x117 is folded here. Most of the terms below select by x117 or ~x117 and then OR in x67.
        state.x117 = state.x3 ^ state.x117;
        state.x52 = state.x117 & state.x52;
        state.x52 = state.x168 ^ state.x52;
        state.x52 = state.x67 | state.x52;
        state.x3 = state.x117 & ~state.x168;
        state.x3 = state.x168 ^ state.x3;
        state.x8 = state.x67 | state.x3;
        state.x150 = state.x117 & ~state.x168;
        state.x98 = state.x117 & state.x168;
        state.x98 = state.x83 ^ state.x98;
        state.x72 = state.x117 & state.x72;
        state.x72 = state.x125 ^ state.x72;
        state.x125 = state.x117 & state.x97;
        state.x125 = state.x74 ^ state.x125;
        state.x146 = state.x67 | state.x125;
        state.x126 = state.x67 | state.x125;
        state.x65 = state.x117 & state.x74;
        state.x128 = state.x65 ^ state.x128;
        state.x65 = state.x117 & state.x49;
        state.x143 = state.x117 & state.x97;
        state.x143 = state.x143 & ~state.x67;
        state.x143 = state.x98 ^ state.x143;
        state.x17 = state.x117 & ~state.x17;
        state.x17 = state.x60 ^ state.x17;
        state.x17 = state.x161 & state.x17;
        state.x49 = state.x49 ^ state.x117;
        state.x49 = state.x67 | state.x49;
        state.x49 = state.x3 ^ state.x49;
        state.x3 = state.x117 & state.x168;
        // x168 ^ (x117 & x168) reduces to x168 & ~x117. x168 itself keeps its old value until the
        // OR with x67 a few steps down.
        state.x3 = state.x168 ^ state.x3;
        state.x3 = state.x3 & ~state.x67;
        state.x60 = state.x67 & ~state.x117;
        state.x168 = state.x117 & state.x168;
        state.x168 = state.x97 ^ state.x168;
        state.x168 = state.x67 | state.x168;
        state.x98 = state.x117 & ~state.x97;
        state.x98 = state.x83 ^ state.x98;
        state.x90 = state.x98 & state.x67;
        state.x90 = state.x125 ^ state.x90;
        state.x126 = state.x98 ^ state.x126;
        state.x163 = state.x117 & state.x163;
        state.x163 = state.x144 ^ state.x163;
        state.x146 = state.x163 ^ state.x146;
        state.x163 = state.x117 & ~state.x83;
        state.x163 = state.x97 ^ state.x163;
        state.x168 = state.x163 ^ state.x168;
        state.x160 = state.x117 & ~state.x160;
        state.x160 = state.x19 ^ state.x160;
        state.x163 = state.x117 & ~state.x97;
        state.x163 = state.x144 ^ state.x163;
        state.x183 = state.x117 & ~state.x183;
        state.x183 = state.x114 ^ state.x183;
        state.x17 = state.x183 ^ state.x17;
        // x14 takes the combined x17 term here. The name x17 is then reused for an unrelated term
        // built from x74 and x181.
        state.x14 = state.x17 ^ state.x14;
        state.x17 = state.x117 & ~state.x74;
        state.x17 = state.x181 ^ state.x17;
        state.x17 = state.x67 | state.x17;
        state.x17 = state.x163 ^ state.x17;
        state.x163 = state.x117 & state.x97;
        state.x163 = state.x97 ^ state.x163;
        state.x8 = state.x163 ^ state.x8;
        state.x167 = state.x167 | state.x117;
        state.x167 = state.x19 ^ state.x167;
        state.x137 = state.x117 & ~state.x137;
        state.x137 = state.x138 ^ state.x137;
        state.x137 = state.x137 & state.x161;
        state.x137 = state.x72 ^ state.x137;
        // x105 is folded here. It was read as an input mask in the x135 block, so those reads had
        // to come first.
        state.x105 = state.x137 ^ state.x105;
        state.x44 = state.x117 & state.x44;
        state.x44 = state.x154 ^ state.x44;
        state.x44 = state.x161 & ~state.x44;
        state.x44 = state.x160 ^ state.x44;
        state.x44 = state.x44 ^ state.x76;
        // x44 ends with x76 folded in, and its bitwise complement is stored in x160 beside it. For
        // example, a bit of 1 in x44 is 0 in x160.
        state.x160 = ~state.x44;
        state.x122 = state.x117 & ~state.x122;
        state.x122 = state.x179 ^ state.x122;
        state.x122 = state.x161 & ~state.x122;
        state.x122 = state.x167 ^ state.x122;
        state.x122 = state.x122 ^ state.x36;
        // Same pattern as for x44: x122 takes the incoming x36 by XOR before x36 is rewritten, and
        // x167 stores the complement.
        state.x167 = ~state.x122;
        state.x74 = state.x74 ^ state.x117;
        state.x52 = state.x74 ^ state.x52;
        state.x147 = state.x132 & state.x147;
        state.x147 = state.x187 ^ state.x147;
        state.x141 = state.x147 ^ state.x141;
        state.x141 = state.x38 | state.x141;
        state.x147 = state.x108 & state.x132;
        // x132 ^ (x108 & x132) reduces to x132 & ~x108. The result is masked by ~x36, XORed with
        // x93 and ORed with x187.
        state.x147 = state.x132 ^ state.x147;
        state.x147 = state.x147 & ~state.x36;
        state.x147 = state.x93 ^ state.x147;
        state.x147 = state.x187 | state.x147;
        state.x74 = state.x108 & ~state.x132;
        state.x74 = state.x74 & ~state.x36;
        // x0 is overwritten only here, after the earlier XOR with x132 read its incoming value.
        state.x0 = state.x132 & ~state.x0;
        state.x0 = state.x27 ^ state.x0;
        state.x166 = state.x0 ^ state.x166;
        state.x141 = state.x166 ^ state.x141;
        // x51 is folded here. x141 and x166 both get x51 & ~x56, and each takes a different term
        // later on.
        state.x51 = state.x141 ^ state.x51;
        state.x141 = state.x51 & ~state.x56;
        state.x166 = state.x51 & ~state.x56;
        state.x73 = state.x132 & ~state.x73;
        state.x73 = state.x104 ^ state.x73;
        state.x73 = state.x73 & ~state.x30;
        state.x130 = state.x132 & ~state.x130;
        state.x130 = state.x57 ^ state.x130;
        state.x96 = state.x130 ^ state.x96;
        state.x96 = state.x96 & ~state.x38;
        state.x96 = state.x184 ^ state.x96;
        // x55 is folded here and selects four outputs: x124, x64, x86 and x10. For the first
        // three, the complement is stored in a second field.
        state.x55 = state.x96 ^ state.x55;
        state.x174 = state.x55 & ~state.x174;
        state.x174 = state.x182 ^ state.x174;
        state.x124 = state.x174 ^ state.x124;
        // x174 = ~x124, so every bit of x174 is the inverse of the same bit of x124.
        state.x174 = ~state.x124;
        state.x64 = state.x55 & state.x64;
        state.x64 = state.x82 ^ state.x64;
        state.x64 = state.x64 ^ state.x187;
        state.x82 = ~state.x64;
        state.x178 = state.x55 & ~state.x178;
        state.x178 = state.x111 ^ state.x178;
        state.x86 = state.x178 ^ state.x86;
        state.x178 = ~state.x86;
        state.x99 = state.x55 & state.x99;
        state.x99 = state.x142 ^ state.x99;
        state.x10 = state.x99 ^ state.x10;
        // x99 briefly holds x132 ^ x108 for the XOR into x85 and is then reassigned to x93 | x132.
        state.x99 = state.x132 ^ state.x108;
        state.x85 = state.x99 ^ state.x85;
        state.x99 = state.x93 | state.x132;
        state.x142 = state.x108 & ~state.x99;
        state.x142 = state.x162 ^ state.x142;
        state.x162 = state.x108 & state.x99;
        state.x162 = state.x99 ^ state.x162;
        state.x162 = state.x36 | state.x162;
        state.x162 = state.x142 ^ state.x162;
        state.x18 = state.x99 ^ state.x18;
        state.x18 = state.x18 & ~state.x187;
        state.x18 = state.x162 ^ state.x18;
        state.x162 = state.x108 & ~state.x99;
        state.x162 = state.x93 ^ state.x162;
        state.x162 = state.x162 & ~state.x36;
        state.x162 = state.x180 ^ state.x162;
        state.x158 = state.x162 ^ state.x158;
        state.x162 = state.x108 & ~state.x99;
        state.x162 = state.x48 ^ state.x162;
        state.x162 = state.x162 & state.x36;
        state.x162 = state.x93 ^ state.x162;
        state.x147 = state.x162 ^ state.x147;
        state.x147 = state.x147 | state.x140;
        state.x147 = state.x18 ^ state.x147;
        // x5 is folded here. The long block below forms its AND, OR, XOR and AND-NOT combinations
        // with x84, x21, x51 and x56 for the x29 block.
        state.x5 = state.x147 ^ state.x5;
        state.x147 = state.x5 & ~state.x84;
        state.x18 = state.x5 & ~state.x56;
        state.x162 = state.x5 & ~state.x18;
        state.x162 = state.x51 & ~state.x162;
        state.x166 = state.x18 ^ state.x166;
        state.x48 = state.x18 ^ state.x51;
        state.x180 = state.x51 & state.x18;
        state.x142 = state.x51 & state.x18;
        state.x111 = state.x5 & ~state.x84;
        state.x111 = state.x21 ^ state.x111;
        state.x182 = state.x5 & ~state.x21;
        state.x96 = state.x5 ^ state.x21;
        state.x184 = state.x84 | state.x96;
        state.x130 = state.x96 & ~state.x84;
        state.x57 = state.x84 | state.x96;
        state.x104 = state.x96 & ~state.x84;
        state.x0 = state.x51 & state.x5;
        state.x179 = state.x51 & ~state.x5;
        state.x154 = state.x84 | state.x5;
        state.x154 = state.x96 ^ state.x154;
        // (x21 | x5) & ~x21 reduces to x5 & ~x21, the same value x182 got a few steps earlier.
        state.x96 = state.x21 | state.x5;
        state.x137 = state.x84 | state.x96;
        state.x96 = state.x96 & ~state.x21;
        state.x72 = state.x84 | state.x96;
        state.x137 = state.x96 ^ state.x137;
        state.x96 = state.x51 & state.x5;
        state.x138 = state.x51 & ~state.x5;
        state.x19 = state.x56 | state.x5;
        state.x163 = state.x19 ^ state.x51;
        state.x181 = state.x51 & ~state.x19;
        state.x181 = state.x56 ^ state.x181;
        state.x183 = state.x51 & ~state.x19;
        state.x141 = state.x19 ^ state.x141;
        state.x141 = state.x97 & ~state.x141;
        state.x19 = state.x51 & ~state.x5;
        state.x19 = state.x18 ^ state.x19;
        state.x114 = state.x5 & state.x21;
        state.x144 = state.x21 & ~state.x114;
        state.x184 = state.x144 ^ state.x184;
        state.x104 = state.x144 ^ state.x104;
        state.x98 = state.x84 | state.x144;
        state.x98 = state.x144 ^ state.x98;
        state.x139 = state.x114 ^ state.x139;
        state.x114 = state.x56 & ~state.x5;
        state.x144 = state.x51 & ~state.x114;
        state.x162 = state.x114 ^ state.x162;
        state.x96 = state.x114 ^ state.x96;
        state.x142 = state.x114 ^ state.x142;
        state.x125 = state.x114 | state.x5;
        state.x180 = state.x125 ^ state.x180;
        state.x144 = state.x125 ^ state.x144;
        state.x144 = state.x97 & state.x144;
        state.x125 = state.x51 & ~state.x114;
        state.x125 = state.x114 ^ state.x125;
        state.x70 = state.x51 & state.x114;
        state.x70 = state.x18 ^ state.x70;
        state.x138 = state.x114 ^ state.x138;
        state.x157 = state.x114 ^ state.x51;
        state.x88 = state.x51 & state.x5;
        state.x88 = state.x56 ^ state.x88;
        state.x87 = state.x56 ^ state.x5;
        state.x43 = state.x51 & state.x87;
        state.x43 = state.x56 ^ state.x43;
        state.x92 = state.x87 ^ state.x51;
        state.x179 = state.x87 ^ state.x179;
        state.x87 = state.x21 & ~state.x5;
        state.x147 = state.x87 ^ state.x147;
        state.x69 = state.x5 ^ state.x84;
        // (x93 | x132) & ~x132 reduces to x93 & ~x132.
        state.x99 = state.x99 & ~state.x132;
        // x36 is rewritten from here on, so every read of its incoming value, including those in
        // the x132 block and the fold into x122, must stay above.
        state.x36 = state.x36 | state.x99;
        state.x36 = state.x133 ^ state.x36;
        state.x36 = state.x36 & ~state.x187;
        state.x133 = state.x108 & ~state.x132;
        state.x133 = state.x132 ^ state.x133;
        state.x153 = state.x133 ^ state.x153;
        state.x36 = state.x153 ^ state.x36;
        state.x36 = state.x36 & ~state.x140;
        state.x36 = state.x158 ^ state.x36;
        // x115 is folded here. x36, x133, x109 and x35 then all start as x89 & ~x115, and x153 and
        // x118 both as x115 | x89.
        state.x115 = state.x36 ^ state.x115;
        state.x36 = state.x89 & ~state.x115;
        state.x158 = state.x89 ^ state.x115;
        state.x153 = state.x115 | state.x89;
        state.x133 = state.x89 & ~state.x115;
        state.x118 = state.x115 | state.x89;
        state.x109 = state.x89 & ~state.x115;
        state.x35 = state.x89 & ~state.x115;
        // x89 ^ (x89 & ~x115) reduces to x89 & x115. For x89=1 and x115=0 it gives 1 ^ 1 = 0, and
        // for x89=1 and x115=1 it gives 1 ^ 0 = 1.
        state.x35 = state.x89 ^ state.x35;
        state.x35 = state.x35 & state.x112;
        state.x35 = state.x134 & ~state.x35;
        state.x78 = state.x132 & ~state.x78;
        state.x78 = state.x27 ^ state.x78;
        state.x73 = state.x78 ^ state.x73;
        state.x73 = state.x73 | state.x38;
        state.x73 = state.x156 ^ state.x73;
        // x29 is folded here. The block below selects among the x7 and x37 combinations by x29,
        // masks them by x45, and gates by x53.
        state.x29 = state.x73 ^ state.x29;
        state.x73 = state.x71 & ~state.x29;
        state.x73 = state.x37 ^ state.x73;
        state.x73 = state.x45 | state.x73;
        state.x156 = state.x172 & ~state.x29;
        // x172 ^ (x172 & ~x29) reduces to x172 & x29, which the next step masks by ~x45.
        state.x156 = state.x172 ^ state.x156;
        state.x78 = state.x156 & ~state.x45;
        state.x182 = state.x182 & state.x29;
        state.x182 = state.x98 ^ state.x182;
        state.x182 = state.x37 & state.x182;
        state.x27 = state.x29 | state.x71;
        state.x27 = state.x7 ^ state.x27;
        state.x27 = state.x45 & ~state.x27;
        state.x130 = state.x29 & ~state.x130;
        state.x130 = state.x137 ^ state.x130;
        state.x137 = state.x101 & ~state.x29;
        state.x151 = state.x29 | state.x37;
        // x37 ^ (x29 | x37) reduces to x29 & ~x37. That value is folded into x78 and x148 before
        // being masked by ~x45.
        state.x151 = state.x37 ^ state.x151;
        state.x78 = state.x151 ^ state.x78;
        state.x148 = state.x151 ^ state.x148;
        state.x148 = state.x53 & ~state.x148;
        state.x148 = state.x78 ^ state.x148;
        state.x151 = state.x151 & ~state.x45;
        state.x78 = state.x29 | state.x7;
        state.x110 = state.x45 & ~state.x78;
        state.x110 = state.x101 ^ state.x110;
        state.x110 = state.x53 & state.x110;
        state.x13 = state.x45 & ~state.x78;
        state.x13 = state.x137 ^ state.x13;
        state.x110 = state.x13 ^ state.x110;
        state.x78 = state.x45 & ~state.x78;
        state.x78 = state.x37 ^ state.x78;
        state.x78 = state.x53 & ~state.x78;
        state.x68 = state.x29 | state.x68;
        state.x68 = state.x71 ^ state.x68;
        state.x127 = state.x68 ^ state.x127;
        state.x78 = state.x127 ^ state.x78;
        state.x127 = state.x175 ^ state.x29;
        state.x151 = state.x127 ^ state.x151;
        state.x184 = state.x184 & ~state.x29;
        state.x184 = state.x98 ^ state.x184;
        state.x184 = state.x37 & ~state.x184;
        state.x98 = state.x94 & ~state.x29;
        state.x98 = state.x172 ^ state.x98;
        state.x102 = state.x98 ^ state.x102;
        state.x102 = state.x53 & state.x102;
        state.x73 = state.x98 ^ state.x73;
        state.x94 = state.x94 & ~state.x29;
        state.x94 = state.x45 & ~state.x94;
        state.x94 = state.x127 ^ state.x94;
        state.x111 = state.x29 & state.x111;
        state.x111 = state.x69 ^ state.x111;
        state.x69 = state.x45 | state.x29;
        state.x102 = state.x69 ^ state.x102;
        state.x57 = state.x29 | state.x57;
        state.x57 = state.x87 ^ state.x57;
        state.x57 = state.x37 & state.x57;
        state.x57 = state.x111 ^ state.x57;
        state.x87 = state.x29 & state.x87;
        state.x87 = state.x72 ^ state.x87;
        state.x87 = state.x37 & ~state.x87;
        state.x87 = state.x130 ^ state.x87;
        state.x130 = state.x172 & ~state.x29;
        state.x130 = state.x175 ^ state.x130;
        state.x130 = state.x130 & ~state.x45;
        state.x130 = state.x156 ^ state.x130;
        state.x130 = state.x53 & ~state.x130;
        state.x147 = state.x29 & state.x147;
        state.x147 = state.x154 ^ state.x147;
        state.x184 = state.x147 ^ state.x184;
        state.x104 = state.x29 & ~state.x104;
        state.x104 = state.x139 ^ state.x104;
        state.x182 = state.x104 ^ state.x182;
        state.x104 = state.x71 & ~state.x29;
        state.x104 = state.x101 ^ state.x104;
        state.x104 = state.x104 & ~state.x45;
        state.x104 = state.x127 ^ state.x104;
        state.x130 = state.x104 ^ state.x130;
        state.x175 = state.x29 | state.x175;
        state.x175 = state.x71 ^ state.x175;
        state.x27 = state.x175 ^ state.x27;
        state.x27 = state.x53 & ~state.x27;
        state.x27 = state.x151 ^ state.x27;
        state.x151 = state.x7 & ~state.x29;
        // x7 ^ (x7 & ~x29) reduces to x7 & x29 before the x45, x29 and x53 terms are applied.
        state.x151 = state.x7 ^ state.x151;
        state.x151 = state.x151 & ~state.x45;
        state.x151 = state.x29 ^ state.x151;
        state.x151 = state.x53 & state.x151;
        state.x151 = state.x73 ^ state.x151;
        state.x172 = state.x172 & ~state.x29;
        state.x172 = state.x172 & state.x45;
        state.x172 = state.x53 & ~state.x172;
        state.x172 = state.x94 ^ state.x172;
        state.x94 = state.x93 & ~state.x132;
        // x94 becomes x108 & x93 & ~x132. It feeds both x185 and x74 before they are combined.
        state.x94 = state.x108 & state.x94;
        state.x185 = state.x94 ^ state.x185;
        state.x185 = state.x187 | state.x185;
        state.x185 = state.x99 ^ state.x185;
        state.x185 = state.x185 & ~state.x140;
        state.x74 = state.x94 ^ state.x74;
        state.x74 = state.x187 | state.x74;
        state.x74 = state.x85 ^ state.x74;
        state.x185 = state.x74 ^ state.x185;
        // x23 takes the last folded result of the network.
        state.x23 = state.x185 ^ state.x23;
        // The final step leaves x33 & ~x91 in x91, so later readers of the state see this value
        // and not x154 ^ x5.
        state.x91 = state.x33 & ~state.x91;
    }


}
