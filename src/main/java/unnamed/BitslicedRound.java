/*
 * Runs a fixed, branch-free boolean network over the wire fields of a CipherState, as the
 * BlockTransform step processBlock. An instance keeps only the CipherState reference it was built
 * with, so every assignment lands in that shared object and outlives the call. Each step reads one
 * or two wires, combines them with AND, OR, XOR or AND-NOT, and writes one wire. Many wires are
 * reused as temporaries, so the order of assignments carries the data flow. No shift or arithmetic
 * appears, so each bit position of the wires is computed on its own, as if many copies of the same
 * circuit ran side by side. Several wires are read before this method writes them, so their values
 * on entry are inputs to the result.
 */
package unnamed;

/**
 * Holds no data besides the state reference, so two instances built over one CipherState read and
 * write the same wires, and calls on them interleave through those fields.
 */
final class BitslicedRound implements BlockTransform
{
	/**
	 * Assigned only in the private constructor; processBlock reaches every wire through it. The
	 * object is not copied, so values written here are seen by any other code holding the same
	 * CipherState.
	 */
	private CipherState state;

	/**
	 * Keeps the reference as given, with no check; a null here only surfaces when processBlock
	 * first dereferences state.
	 */
	private BitslicedRound(final CipherState state)
	{
		this.state = state;

	}

	/**
	 * Forwards to the private constructor, so the state field is set in a single place whichever
	 * constructor is used.
	 */
	BitslicedRound(final CipherState state, final byte marker)
	{
		this(state);
	}

	/**
	 * Evaluates one fixed boolean circuit over the bit-sliced wires held in the state.
	 * The block and key arguments are not read here.
	 */
	@Override
	public final void processBlock(final byte[] block, final byte[] sbox)
	{
		// wire118 holds wire29 AND NOT wire45 only long enough to be XORed into wire149, whose
		// entry value is kept and flipped rather than replaced. For one bit: wire29=1 and wire45=0
		// give 1, so that bit of wire149 flips; wire45=1 gives 0 and leaves it.
		state.wire118 = state.wire29 & ~state.wire45;
		state.wire149 = state.wire118 ^ state.wire149;
		// wire118 is taken over for a new value straight away, so the two lines above must run
		// first; swapping them would XOR the wrong term into wire149.
		state.wire118 = state.wire53 | state.wire45;
		state.wire118 = state.wire103 ^ state.wire118;
		state.wire88 = state.wire45 ^ state.wire29;
		state.wire141 = state.wire88 ^ state.wire53;
		state.wire77 = state.wire88 & ~state.wire53;
		state.wire139 = state.wire45 & state.wire29;
		// Together with the next line this leaves wire139 AND wire53: the first step gives wire139
		// AND NOT wire53, and XORing wire139 back cancels that part. Trace: wire139=1, wire53=1
		// gives 0 then 1; wire139=1, wire53=0 gives 1 then 0; wire139=0 gives 0 either way.
		state.wire140 = state.wire139 & ~state.wire53;
		state.wire140 = state.wire139 ^ state.wire140;
		// wire159 and wire112 receive the same OR. wire159 is XORed with wire103 at once, while
		// wire112 keeps the plain OR until it is widened by wire37 after wire37 is formed.
		state.wire159 = state.wire53 | state.wire139;
		state.wire159 = state.wire103 ^ state.wire159;
		state.wire112 = state.wire53 | state.wire139;
		state.wire104 = state.wire29 & ~state.wire139;
		state.wire67 = state.wire53 | state.wire104;
		state.wire67 = state.wire103 ^ state.wire67;
		// The same AND-NOT is formed twice, once into wire164 and once into wire129, because each
		// copy is then XORed with a different wire (wire45, wire29), and both results are read
		// again after wire37 is computed.
		state.wire164 = state.wire139 & ~state.wire53;
		state.wire164 = state.wire45 ^ state.wire164;
		state.wire129 = state.wire139 & ~state.wire53;
		state.wire129 = state.wire29 ^ state.wire129;
		// wire82 is read before this method has written it, so the value it held on entry, left by
		// earlier code or an earlier call, is an input here; wire72 two lines down and wire117
		// below are read the same way.
		state.wire82 = state.wire82 & ~state.wire34;
		state.wire82 = state.wire99 ^ state.wire82;
		state.wire72 = state.wire34 | state.wire72;
		state.wire72 = state.wire100 ^ state.wire72;
		// Where a bit of wire50 is 0 the AND gives 0 and wire72 simply becomes wire82; where it is
		// 1, the inverted OR-and-XOR term is XORed into wire82.
		state.wire72 = state.wire50 & ~state.wire72;
		state.wire72 = state.wire82 ^ state.wire72;
		// First in-place update of wire7: the term is XORed over the entry value. The steps after
		// it read this new value, and wire7 is XORed once more near the end, after which only the
		// twice-updated value is read.
		state.wire7 = state.wire72 ^ state.wire7;
		state.wire72 = state.wire26 & state.wire34;
		state.wire72 = state.wire2 ^ state.wire72;
		// An XOR chain: wire133, wire73, wire85 and wire25 each fold in the link before, so wire25
		// gains wire72 plus the entry values of the other three. All three links are overwritten
		// in the next lines, so only wire25 keeps the sum, and every later read of wire25 sees
		// this new value.
		state.wire133 = state.wire72 ^ state.wire133;
		state.wire73 = state.wire133 ^ state.wire73;
		state.wire85 = state.wire73 ^ state.wire85;
		state.wire25 = state.wire85 ^ state.wire25;
		state.wire85 = state.wire17 & ~state.wire25;
		state.wire73 = state.wire25 | state.wire17;
		// Same OR as the line above, stored twice so wire73 keeps it while wire133 becomes wire25
		// AND NOT wire17 once wire17 is XORed back. One bit: wire25=1, wire17=1 gives 1 then 0;
		// wire25=1, wire17=0 gives 1 then 1; wire25=0 gives wire17 XOR wire17, which is 0.
		state.wire133 = state.wire25 | state.wire17;
		state.wire133 = state.wire17 ^ state.wire133;
		// wire133 is narrowed by wire33 and NOT wire9, then left unread through the long middle
		// section and picked up again only after wire1 is formed, so no step in between may reuse
		// it.
		state.wire133 = state.wire33 & ~state.wire133;
		state.wire133 = state.wire133 & ~state.wire9;
		state.wire106 = state.wire25 | state.wire106;
		// Same pattern as the wire25 chain: wire117, masked by NOT wire34 and XORed with wire155,
		// folds into wire132, and wire132 folds into wire57. wire132 and wire117 are then reused
		// for new terms, so wire57 alone carries the sum.
		state.wire117 = state.wire117 & ~state.wire34;
		state.wire117 = state.wire155 ^ state.wire117;
		state.wire132 = state.wire117 ^ state.wire132;
		state.wire57 = state.wire132 ^ state.wire57;
		// From here wire57, wire41, wire33 and wire3 drive a group of masks. wire132 is wire57 AND
		// wire41; the next lines fold it into wire147's entry value, OR in wire3 and XOR wire57,
		// so where wire3 is 1 the result is NOT wire57.
		state.wire132 = state.wire57 & state.wire41;
		state.wire147 = state.wire132 ^ state.wire147;
		state.wire147 = state.wire147 | state.wire3;
		state.wire147 = state.wire57 ^ state.wire147;
		// After the XOR on the next line wire117 is wire132 AND NOT wire33: the AND picks the bits
		// of wire132 where wire33 is 1, and XORing wire132 removes exactly those.
		state.wire117 = state.wire33 & state.wire132;
		state.wire117 = state.wire132 ^ state.wire117;
		state.wire102 = state.wire117 ^ state.wire102;
		state.wire102 = state.wire25 | state.wire102;
		// With wire132 equal to wire57 AND wire41, this gives wire41 AND NOT wire57: wire41=1,
		// wire57=1 makes wire132 1 and the result 0, while wire41=1, wire57=0 gives 1. wire155 and
		// wire72 then both take wire33 AND NOT that value.
		state.wire117 = state.wire41 & ~state.wire132;
		state.wire155 = state.wire33 & ~state.wire117;
		state.wire72 = state.wire33 & ~state.wire117;
		state.wire72 = state.wire3 & ~state.wire72;
		state.wire82 = state.wire117 ^ state.wire33;
		state.wire100 = state.wire41 & ~state.wire57;
		state.wire100 = state.wire33 & state.wire100;
		state.wire99 = state.wire3 & ~state.wire100;
		// wire119's entry value is XORed with wire57. The three lines after this reduce to (wire3
		// OR wire25) AND NOT wire119, since XORing wire119 back cancels it from the OR; wire49 is
		// then ORed in, forcing 1 wherever it is set.
		state.wire119 = state.wire57 ^ state.wire119;
		state.wire74 = state.wire119 | state.wire3;
		state.wire74 = state.wire25 | state.wire74;
		state.wire74 = state.wire119 ^ state.wire74;
		state.wire74 = state.wire49 | state.wire74;
		state.wire119 = state.wire33 & state.wire57;
		state.wire56 = state.wire119 & ~state.wire3;
		state.wire124 = state.wire57 & ~state.wire41;
		state.wire154 = state.wire124 ^ state.wire154;
		state.wire124 = state.wire3 & state.wire154;
		state.wire124 = state.wire25 | state.wire124;
		state.wire138 = state.wire57 | state.wire41;
		state.wire66 = state.wire138 ^ state.wire66;
		state.wire72 = state.wire66 ^ state.wire72;
		state.wire102 = state.wire72 ^ state.wire102;
		state.wire99 = state.wire138 ^ state.wire99;
		state.wire99 = state.wire99 & ~state.wire25;
		// wire72 is reset to wire3 AND NOT wire57 and then left alone while wire105, wire0 and
		// wire14 are built, until wire144 is folded into it; any new use of wire72 in between
		// would change wire36.
		state.wire72 = state.wire3 & ~state.wire57;
		// wire66 now holds wire57 XOR wire41 and is the common input of the wire105, wire0, wire14
		// and wire36 results below; its entry value has already been consumed into wire72 above.
		state.wire66 = state.wire57 ^ state.wire41;
		state.wire81 = state.wire33 & state.wire66;
		state.wire81 = state.wire117 ^ state.wire81;
		state.wire81 = state.wire3 & ~state.wire81;
		state.wire81 = state.wire119 ^ state.wire81;
		state.wire81 = state.wire81 & ~state.wire25;
		state.wire81 = state.wire56 ^ state.wire81;
		// wire49 acts as a selector in each of the four results of this group. Here wire81 OR
		// wire49 is XORed into wire102: where wire49 is 1 the OR is 1 and the result is NOT
		// wire102; where it is 0 the result is wire102 XOR wire81. The same shape returns with
		// AND-NOT wire49 for wire0 and with OR for wire14 and wire36.
		state.wire81 = state.wire49 | state.wire81;
		state.wire81 = state.wire102 ^ state.wire81;
		// wire105 takes the result by XOR, keeping its entry value in the mix; it is next read
		// only far below, as a mask against terms built from wire26.
		state.wire105 = state.wire81 ^ state.wire105;
		state.wire143 = state.wire66 ^ state.wire143;
		state.wire143 = state.wire143 ^ state.wire3;
		state.wire155 = state.wire66 ^ state.wire155;
		state.wire155 = state.wire155 & ~state.wire3;
		state.wire155 = state.wire82 ^ state.wire155;
		state.wire106 = state.wire155 ^ state.wire106;
		state.wire155 = state.wire3 & state.wire66;
		state.wire155 = state.wire82 ^ state.wire155;
		state.wire99 = state.wire155 ^ state.wire99;
		state.wire155 = state.wire33 & state.wire66;
		state.wire155 = state.wire132 ^ state.wire155;
		state.wire155 = state.wire155 | state.wire3;
		state.wire155 = state.wire154 ^ state.wire155;
		state.wire124 = state.wire155 ^ state.wire124;
		// Where wire49 is 1 the AND-NOT clears the term, so wire0 is XORed with wire106 alone;
		// where wire49 is 0 it also gets the wire124 chain. Per bit: wire49=1, wire106=1 flips
		// wire0; wire49=0, wire106=1 and a term of 1 give 1 XOR 1 = 0 and leave it.
		state.wire124 = state.wire124 & ~state.wire49;
		state.wire124 = state.wire106 ^ state.wire124;
		state.wire0 = state.wire124 ^ state.wire0;
		state.wire124 = state.wire33 & ~state.wire66;
		state.wire124 = state.wire138 ^ state.wire124;
		state.wire124 = state.wire124 | state.wire3;
		state.wire124 = state.wire100 ^ state.wire124;
		state.wire124 = state.wire124 & ~state.wire25;
		state.wire124 = state.wire143 ^ state.wire124;
		state.wire74 = state.wire124 ^ state.wire74;
		state.wire14 = state.wire74 ^ state.wire14;
		state.wire144 = state.wire66 ^ state.wire144;
		state.wire72 = state.wire144 ^ state.wire72;
		state.wire72 = state.wire25 | state.wire72;
		state.wire72 = state.wire147 ^ state.wire72;
		state.wire72 = state.wire72 | state.wire49;
		state.wire72 = state.wire99 ^ state.wire72;
		// wire36 is read by the very next line, so it must be updated first. wire72 then holds
		// wire6 OR wire36 untouched for a long stretch and is only XORed with wire59 once the
		// wire44 masks are built; reusing wire72 as a temporary between those points would break
		// that later term.
		state.wire36 = state.wire72 ^ state.wire36;
		state.wire72 = state.wire6 | state.wire36;
		// Reads the entry values of wire59 and wire48 to update wire48 in place; wire48 then masks
		// the entry values of wire70, wire150, wire131 and wire93 in the lines below.
		state.wire59 = state.wire130 | state.wire59;
		state.wire59 = state.wire18 ^ state.wire59;
		state.wire48 = state.wire59 ^ state.wire48;
		state.wire70 = state.wire70 & state.wire48;
		state.wire70 = state.wire123 ^ state.wire70;
		// The shape x = wire48 AND NOT x, then XOR with another wire, keeps x's entry value,
		// inverted, where wire48 is 1 and drops it where wire48 is 0, where the result is just the
		// other wire.
		state.wire150 = state.wire48 & ~state.wire150;
		state.wire150 = state.wire122 ^ state.wire150;
		state.wire150 = state.wire150 & ~state.wire86;
		state.wire131 = state.wire48 & ~state.wire131;
		state.wire131 = state.wire153 ^ state.wire131;
		state.wire93 = state.wire48 & ~state.wire93;
		state.wire93 = state.wire114 ^ state.wire93;
		state.wire93 = state.wire86 | state.wire93;
		state.wire93 = state.wire70 ^ state.wire93;
		// First update of wire37. Many later terms read this value, so it is formed before any
		// wire that depends on it; the second update near the end is followed only by reads of the
		// new value.
		state.wire37 = state.wire93 ^ state.wire37;
		state.wire93 = state.wire37 | state.wire103;
		state.wire93 = state.wire157 ^ state.wire93;
		state.wire93 = state.wire7 & ~state.wire93;
		// Widens the three-way XOR in wire141 with wire37; wire141 is then kept until it is folded
		// into wire140 below.
		state.wire141 = state.wire141 ^ state.wire37;
		state.wire157 = state.wire37 & ~state.wire146;
		state.wire157 = state.wire140 ^ state.wire157;
		state.wire70 = state.wire157 & state.wire7;
		state.wire70 = state.wire157 ^ state.wire70;
		state.wire70 = state.wire61 & ~state.wire70;
		state.wire112 = state.wire37 | state.wire112;
		state.wire112 = state.wire77 ^ state.wire112;
		state.wire112 = state.wire7 & state.wire112;
		state.wire159 = state.wire159 & ~state.wire37;
		state.wire159 = state.wire89 ^ state.wire159;
		state.wire159 = state.wire7 & ~state.wire159;
		// Uses wire118, still holding wire103 XOR (wire53 OR wire45) from the first lines, and
		// wire146's entry value; the result is folded into wire159 at once.
		state.wire118 = state.wire37 & ~state.wire118;
		state.wire118 = state.wire146 ^ state.wire118;
		state.wire159 = state.wire118 ^ state.wire159;
		state.wire158 = state.wire158 & ~state.wire37;
		state.wire158 = state.wire53 ^ state.wire158;
		state.wire93 = state.wire158 ^ state.wire93;
		state.wire93 = state.wire61 & state.wire93;
		state.wire140 = state.wire140 & ~state.wire37;
		state.wire140 = state.wire139 ^ state.wire140;
		state.wire140 = state.wire7 & ~state.wire140;
		state.wire140 = state.wire141 ^ state.wire140;
		state.wire93 = state.wire140 ^ state.wire93;
		// wire2 is updated with the combined wire37 terms. wire2's entry value was read earlier,
		// when wire72 was built before wire25, so those reads see the old value and the reads from
		// here on see the new one.
		state.wire2 = state.wire93 ^ state.wire2;
		// wire93, wire140 and wire158 all start from the same wire135 OR wire2 and are then grown
		// in different directions. wire118 reduces to wire2 AND NOT wire135: wire2=1, wire135=0
		// gives 1 XOR 0 = 1, while wire135=1 gives 1 XOR 1 = 0.
		state.wire93 = state.wire135 | state.wire2;
		state.wire140 = state.wire135 | state.wire2;
		state.wire141 = state.wire135 & ~state.wire2;
		state.wire158 = state.wire135 | state.wire2;
		state.wire118 = state.wire2 | state.wire135;
		state.wire118 = state.wire135 ^ state.wire118;
		// wire103's entry value was read at the very start and is first overwritten here, so the
		// early XORs into wire118, wire159 and wire67 had to come before this.
		state.wire103 = state.wire37 | state.wire103;
		state.wire103 = state.wire149 ^ state.wire103;
		state.wire67 = state.wire37 | state.wire67;
		state.wire67 = state.wire146 ^ state.wire67;
		state.wire112 = state.wire67 ^ state.wire112;
		state.wire67 = state.wire21 & ~state.wire37;
		state.wire146 = state.wire146 & ~state.wire37;
		state.wire146 = state.wire164 ^ state.wire146;
		// wire164 is wire37 OR wire5. wire149 and wire89 copy wire21 AND that OR before the
		// AND-NOT on wire164 leaves wire37 AND NOT wire5, so the two copies must be taken first.
		state.wire164 = state.wire37 | state.wire5;
		state.wire149 = state.wire21 & state.wire164;
		state.wire89 = state.wire21 & state.wire164;
		state.wire164 = state.wire164 & ~state.wire5;
		state.wire149 = state.wire164 ^ state.wire149;
		state.wire149 = state.wire29 & ~state.wire149;
		state.wire164 = state.wire21 & ~state.wire37;
		state.wire157 = state.wire21 & state.wire37;
		state.wire114 = state.wire5 & ~state.wire37;
		state.wire89 = state.wire114 ^ state.wire89;
		state.wire101 = state.wire89 ^ state.wire101;
		state.wire101 = state.wire84 & state.wire101;
		state.wire114 = state.wire21 & state.wire114;
		state.wire114 = state.wire5 ^ state.wire114;
		state.wire89 = state.wire37 & state.wire5;
		state.wire157 = state.wire89 ^ state.wire157;
		state.wire157 = state.wire29 & ~state.wire157;
		state.wire157 = state.wire114 ^ state.wire157;
		state.wire153 = state.wire21 & state.wire89;
		state.wire153 = state.wire29 & ~state.wire153;
		state.wire153 = state.wire120 ^ state.wire153;
		state.wire101 = state.wire153 ^ state.wire101;
		// wire153 must read wire101 before the next line narrows wire101 to its AND with wire121;
		// swapping them would give wire153 the narrowed value. Per bit, wire121=0 makes wire153
		// equal wire101 and clears wire101.
		state.wire153 = state.wire101 | state.wire121;
		state.wire101 = state.wire121 & state.wire101;
		state.wire120 = state.wire21 & ~state.wire89;
		state.wire120 = state.wire29 & ~state.wire120;
		state.wire122 = state.wire21 & ~state.wire89;
		state.wire122 = state.wire37 ^ state.wire122;
		state.wire96 = state.wire122 ^ state.wire96;
		state.wire96 = state.wire84 & ~state.wire96;
		state.wire164 = state.wire89 ^ state.wire164;
		state.wire122 = state.wire29 & state.wire164;
		state.wire122 = state.wire114 ^ state.wire122;
		state.wire122 = state.wire84 & ~state.wire122;
		state.wire164 = state.wire29 & state.wire164;
		state.wire89 = state.wire5 & ~state.wire89;
		state.wire67 = state.wire89 ^ state.wire67;
		state.wire164 = state.wire67 ^ state.wire164;
		state.wire164 = state.wire84 & ~state.wire164;
		state.wire164 = state.wire157 ^ state.wire164;
		state.wire89 = state.wire21 & ~state.wire89;
		state.wire89 = state.wire37 ^ state.wire89;
		state.wire149 = state.wire89 ^ state.wire149;
		state.wire96 = state.wire149 ^ state.wire96;
		// Same ordering as with wire101: wire149 takes wire96 OR wire121 before wire96 is narrowed
		// to the AND. The XOR with wire48 that follows uses wire48 still holding its first update.
		state.wire149 = state.wire96 | state.wire121;
		state.wire149 = state.wire164 ^ state.wire149;
		state.wire149 = state.wire149 ^ state.wire48;
		state.wire158 = state.wire149 & ~state.wire158;
		state.wire96 = state.wire121 & state.wire96;
		state.wire96 = state.wire164 ^ state.wire96;
		// wire34 was read near the top with its entry value; from here every read sees this
		// update. wire96 is then reused at once for wire118 AND NOT wire34.
		state.wire34 = state.wire96 ^ state.wire34;
		state.wire96 = state.wire118 & ~state.wire34;
		state.wire120 = state.wire89 ^ state.wire120;
		state.wire122 = state.wire120 ^ state.wire122;
		state.wire101 = state.wire122 ^ state.wire101;
		// wire52 and wire62 both take wire122 combined with one half of the wire121 split (the AND
		// for wire52, the OR for wire62), so both depend on the order of the two splits above.
		state.wire52 = state.wire101 ^ state.wire52;
		state.wire153 = state.wire122 ^ state.wire153;
		state.wire62 = state.wire153 ^ state.wire62;
		// These two lines give wire62 OR wire0: wire62=1, wire0=0 gives 1 XOR 0; wire62=0, wire0=1
		// gives 0 XOR 1; both 1 gives 0 XOR 1; only both 0 gives 0. wire122 takes the AND
		// alongside.
		state.wire153 = state.wire62 & ~state.wire0;
		state.wire153 = state.wire0 ^ state.wire153;
		state.wire122 = state.wire62 & state.wire0;
		state.wire88 = state.wire37 | state.wire88;
		state.wire88 = state.wire129 ^ state.wire88;
		state.wire88 = state.wire7 & ~state.wire88;
		state.wire88 = state.wire146 ^ state.wire88;
		state.wire70 = state.wire88 ^ state.wire70;
		// wire22 is updated from wire70, which combined wire61 with the wire157 chain; wire22 is
		// not read again until the wire60 masks are built.
		state.wire22 = state.wire70 ^ state.wire22;
		state.wire98 = state.wire37 | state.wire98;
		state.wire98 = state.wire77 ^ state.wire98;
		state.wire98 = state.wire7 & ~state.wire98;
		state.wire98 = state.wire104 ^ state.wire98;
		state.wire98 = state.wire61 & ~state.wire98;
		state.wire98 = state.wire112 ^ state.wire98;
		state.wire4 = state.wire98 ^ state.wire4;
		// Masks from the updated wire4 and wire20. wire112 reduces to wire20 AND NOT wire4 (both 1
		// makes wire98 1 and wire112 0), the same value wire70 gets directly, and wire101 reduces
		// to wire4 AND NOT wire20, the same as wire104.
		state.wire98 = state.wire4 & state.wire20;
		state.wire112 = state.wire20 & ~state.wire98;
		state.wire104 = state.wire4 & ~state.wire20;
		state.wire77 = state.wire104 & ~state.wire36;
		state.wire70 = state.wire20 & ~state.wire4;
		state.wire88 = state.wire36 & state.wire70;
		state.wire146 = state.wire4 ^ state.wire20;
		state.wire129 = state.wire20 | state.wire4;
		state.wire101 = state.wire129 & ~state.wire20;
		// wire139 still holds wire45 AND wire29 from the start; this is its last read of that
		// value before it is reused, first for wire16 and then as a temporary.
		state.wire139 = state.wire37 | state.wire139;
		state.wire139 = state.wire113 ^ state.wire139;
		state.wire139 = state.wire139 & state.wire7;
		state.wire139 = state.wire103 ^ state.wire139;
		state.wire139 = state.wire139 & state.wire61;
		state.wire139 = state.wire159 ^ state.wire139;
		state.wire16 = state.wire139 ^ state.wire16;
		state.wire107 = state.wire48 & ~state.wire107;
		state.wire107 = state.wire13 ^ state.wire107;
		state.wire107 = state.wire86 | state.wire107;
		state.wire111 = state.wire48 & state.wire111;
		state.wire111 = state.wire110 ^ state.wire111;
		state.wire150 = state.wire111 ^ state.wire150;
		state.wire15 = state.wire150 ^ state.wire15;
		// The updated wire15 is combined with wire39, wire31 and wire61. wire150 keeps wire15 XOR
		// wire39 until it is XORed into wire103 lower down.
		state.wire150 = state.wire15 ^ state.wire39;
		state.wire111 = state.wire150 & state.wire31;
		state.wire111 = state.wire151 ^ state.wire111;
		state.wire71 = state.wire111 ^ state.wire71;
		// wire111 is wire15 AND NOT wire61, so wire61 OR wire111 equals wire61 OR wire15:
		// wire15=1, wire61=0 makes wire111 1, and wire61=1 makes the OR 1 directly.
		state.wire111 = state.wire15 & ~state.wire61;
		state.wire151 = state.wire61 | state.wire111;
		state.wire151 = state.wire151 & ~state.wire39;
		// These two lines reduce to wire111 AND wire39: the AND-NOT keeps bits where wire39 is 0,
		// and XORing wire111 back leaves only bits where wire39 is 1.
		state.wire110 = state.wire111 & ~state.wire39;
		state.wire110 = state.wire111 ^ state.wire110;
		state.wire110 = state.wire110 & state.wire31;
		state.wire13 = state.wire111 ^ state.wire39;
		state.wire13 = state.wire31 & state.wire13;
		state.wire111 = state.wire39 | state.wire111;
		state.wire139 = state.wire15 ^ state.wire61;
		state.wire136 = state.wire139 ^ state.wire136;
		state.wire159 = state.wire15 & ~state.wire39;
		state.wire68 = state.wire159 ^ state.wire68;
		state.wire68 = state.wire68 & ~state.wire23;
		state.wire159 = state.wire15 & ~state.wire39;
		state.wire159 = state.wire139 ^ state.wire159;
		state.wire159 = state.wire159 & state.wire31;
		state.wire159 = state.wire151 ^ state.wire159;
		state.wire159 = state.wire23 | state.wire159;
		state.wire151 = state.wire15 | state.wire61;
		state.wire103 = state.wire31 & ~state.wire151;
		state.wire103 = state.wire150 ^ state.wire103;
		state.wire79 = state.wire103 ^ state.wire79;
		state.wire151 = state.wire39 | state.wire151;
		state.wire151 = state.wire15 ^ state.wire151;
		// wire103 becomes wire61 AND NOT wire15, so wire150 on the next line is wire61 AND wire15:
		// wire61=1, wire15=1 gives wire103 0 and wire150 1.
		state.wire103 = state.wire61 & ~state.wire15;
		state.wire150 = state.wire61 & ~state.wire103;
		state.wire150 = state.wire39 | state.wire150;
		state.wire150 = state.wire103 ^ state.wire150;
		state.wire150 = state.wire31 & state.wire150;
		state.wire150 = state.wire139 ^ state.wire150;
		state.wire160 = state.wire150 ^ state.wire160;
		state.wire76 = state.wire103 ^ state.wire76;
		state.wire76 = state.wire76 & ~state.wire23;
		state.wire76 = state.wire110 ^ state.wire76;
		state.wire76 = state.wire7 & ~state.wire76;
		state.wire76 = state.wire79 ^ state.wire76;
		// wire32 is updated, and the following lines derive masks of wire32 with wire16 and wire0
		// that are read later against wire24 and wire8. wire79 reduces to wire32 AND wire16, and
		// wire89 to wire16 OR wire32.
		state.wire32 = state.wire76 ^ state.wire32;
		state.wire76 = state.wire32 & ~state.wire16;
		state.wire79 = state.wire32 & ~state.wire76;
		state.wire110 = state.wire0 | state.wire32;
		state.wire150 = state.wire32 & state.wire16;
		state.wire139 = state.wire150 & state.wire0;
		state.wire113 = state.wire16 | state.wire32;
		state.wire120 = state.wire16 & ~state.wire32;
		state.wire89 = state.wire120 | state.wire32;
		state.wire164 = state.wire16 ^ state.wire32;
		state.wire157 = state.wire0 | state.wire164;
		// wire103 still holds wire61 AND NOT wire15 here, so ORing in wire39 before folding it
		// into wire13 uses that term; wire13 holds wire111 XOR wire39 masked by wire31.
		state.wire103 = state.wire39 | state.wire103;
		state.wire13 = state.wire103 ^ state.wire13;
		state.wire142 = state.wire13 ^ state.wire142;
		state.wire142 = state.wire7 & state.wire142;
		state.wire142 = state.wire160 ^ state.wire142;
		state.wire50 = state.wire142 ^ state.wire50;
		state.wire142 = state.wire15 & state.wire61;
		state.wire111 = state.wire142 ^ state.wire111;
		state.wire111 = state.wire31 | state.wire111;
		state.wire111 = state.wire128 ^ state.wire111;
		state.wire94 = state.wire111 ^ state.wire94;
		state.wire94 = state.wire94 & state.wire7;
		state.wire94 = state.wire71 ^ state.wire94;
		// wire28 is updated and combined with wire6 and wire36 into masks. wire94 is wire36 AND
		// NOT (wire28 OR wire6); wire160 and wire128 receive the same value, and wire13 repeats
		// wire6 AND NOT wire28.
		state.wire28 = state.wire94 ^ state.wire28;
		state.wire94 = state.wire28 | state.wire6;
		state.wire94 = state.wire36 & ~state.wire94;
		state.wire71 = state.wire28 | state.wire36;
		state.wire111 = state.wire28 | state.wire6;
		state.wire128 = state.wire6 & ~state.wire28;
		state.wire160 = state.wire128 & ~state.wire36;
		state.wire128 = state.wire128 & ~state.wire36;
		state.wire13 = state.wire6 & ~state.wire28;
		// wire142 still holds wire15 AND wire61; masked by NOT wire39 and by wire31 it joins
		// wire136, which holds wire15 XOR wire61 folded into its entry value.
		state.wire142 = state.wire142 & ~state.wire39;
		state.wire103 = state.wire142 & state.wire31;
		state.wire103 = state.wire136 ^ state.wire103;
		state.wire68 = state.wire103 ^ state.wire68;
		state.wire68 = state.wire7 & ~state.wire68;
		state.wire142 = state.wire31 & ~state.wire142;
		state.wire142 = state.wire151 ^ state.wire142;
		state.wire159 = state.wire142 ^ state.wire159;
		state.wire68 = state.wire159 ^ state.wire68;
		state.wire54 = state.wire68 ^ state.wire54;
		state.wire68 = state.wire54 & ~state.wire0;
		state.wire115 = state.wire48 & ~state.wire115;
		state.wire115 = state.wire95 ^ state.wire115;
		state.wire107 = state.wire115 ^ state.wire107;
		// wire19 is updated and then drives the block of masks below with wire3, wire11, wire35,
		// wire91, wire92, wire116, wire134 and wire57. wire3 here still has its entry value; it is
		// only updated later, after the wire60 masks.
		state.wire19 = state.wire107 ^ state.wire19;
		state.wire107 = state.wire3 & ~state.wire19;
		state.wire107 = state.wire134 ^ state.wire107;
		state.wire107 = state.wire107 & ~state.wire11;
		state.wire162 = state.wire19 | state.wire162;
		state.wire162 = state.wire91 ^ state.wire162;
		state.wire162 = state.wire162 ^ state.wire11;
		state.wire115 = state.wire92 & ~state.wire19;
		state.wire115 = state.wire116 ^ state.wire115;
		state.wire95 = state.wire19 | state.wire91;
		state.wire95 = state.wire3 ^ state.wire95;
		state.wire108 = state.wire95 ^ state.wire108;
		state.wire95 = state.wire35 & ~state.wire19;
		state.wire95 = state.wire92 ^ state.wire95;
		state.wire95 = state.wire95 & state.wire11;
		state.wire159 = state.wire19 | state.wire35;
		state.wire159 = state.wire91 ^ state.wire159;
		state.wire159 = state.wire11 | state.wire159;
		state.wire142 = state.wire19 | state.wire35;
		state.wire151 = state.wire116 ^ state.wire19;
		state.wire151 = state.wire11 & ~state.wire151;
		state.wire151 = state.wire142 ^ state.wire151;
		state.wire151 = state.wire57 | state.wire151;
		state.wire142 = state.wire3 & ~state.wire19;
		state.wire142 = state.wire11 | state.wire142;
		// These two lines give wire134 AND wire19, since XORing wire134 back keeps only the bits
		// where wire19 is 1; the value is then XORed into wire126, wire107, wire95 and wire161 in
		// turn.
		state.wire103 = state.wire134 & ~state.wire19;
		state.wire103 = state.wire134 ^ state.wire103;
		state.wire126 = state.wire103 ^ state.wire126;
		state.wire126 = state.wire57 | state.wire126;
		state.wire107 = state.wire103 ^ state.wire107;
		state.wire107 = state.wire57 | state.wire107;
		state.wire95 = state.wire103 ^ state.wire95;
		state.wire95 = state.wire95 & ~state.wire57;
		state.wire95 = state.wire19 ^ state.wire95;
		state.wire95 = state.wire27 & ~state.wire95;
		state.wire161 = state.wire103 ^ state.wire161;
		state.wire103 = state.wire11 | state.wire19;
		state.wire151 = state.wire103 ^ state.wire151;
		state.wire151 = state.wire27 & ~state.wire151;
		state.wire103 = state.wire116 & ~state.wire19;
		state.wire103 = state.wire35 ^ state.wire103;
		state.wire103 = state.wire103 & state.wire11;
		state.wire103 = state.wire35 ^ state.wire103;
		state.wire103 = state.wire57 | state.wire103;
		// wire136 is overwritten with wire19 OR wire91 while wire91 still holds its entry value;
		// wire91 itself is replaced a few lines later, so this read must stay above that.
		state.wire136 = state.wire19 | state.wire91;
		state.wire134 = state.wire134 & ~state.wire19;
		state.wire134 = state.wire92 ^ state.wire134;
		state.wire75 = state.wire134 ^ state.wire75;
		state.wire75 = state.wire75 & ~state.wire57;
		state.wire75 = state.wire162 ^ state.wire75;
		state.wire162 = state.wire125 & ~state.wire19;
		state.wire162 = state.wire3 ^ state.wire162;
		state.wire162 = state.wire162 & state.wire11;
		state.wire162 = state.wire136 ^ state.wire162;
		state.wire126 = state.wire162 ^ state.wire126;
		state.wire116 = state.wire116 & ~state.wire19;
		state.wire116 = state.wire91 ^ state.wire116;
		state.wire91 = state.wire11 & ~state.wire116;
		state.wire91 = state.wire115 ^ state.wire91;
		state.wire103 = state.wire91 ^ state.wire103;
		state.wire151 = state.wire103 ^ state.wire151;
		// wire42 and wire38 absorb the two results of this block; wire42 is next read when the
		// wire58 masks are formed, and wire38 when the wire60 masks are formed.
		state.wire42 = state.wire151 ^ state.wire42;
		state.wire142 = state.wire116 ^ state.wire142;
		state.wire107 = state.wire142 ^ state.wire107;
		state.wire95 = state.wire107 ^ state.wire95;
		state.wire38 = state.wire95 ^ state.wire38;
		state.wire163 = state.wire19 | state.wire163;
		state.wire163 = state.wire125 ^ state.wire163;
		state.wire159 = state.wire163 ^ state.wire159;
		state.wire159 = state.wire159 & ~state.wire57;
		state.wire159 = state.wire161 ^ state.wire159;
		state.wire159 = state.wire27 & ~state.wire159;
		state.wire159 = state.wire126 ^ state.wire159;
		// wire24 is updated here, and the long stretch after it combines wire24 with wire2,
		// wire135, wire149, wire32 and wire0. Many of the resulting wires are not used at once but
		// wait for wire8 or wire40 to mask them.
		state.wire24 = state.wire159 ^ state.wire24;
		state.wire159 = state.wire2 | state.wire24;
		state.wire93 = state.wire159 ^ state.wire93;
		state.wire158 = state.wire93 ^ state.wire158;
		// wire158 becomes wire32 AND NOT (wire93 XOR its previous value), where wire93 is wire135
		// OR wire2 XORed with wire2 OR wire24. It is then held until it is XORed with wire136 and
		// later read again under wire40.
		state.wire158 = state.wire32 & ~state.wire158;
		state.wire159 = state.wire135 | state.wire159;
		state.wire159 = state.wire149 | state.wire159;
		state.wire89 = state.wire24 & state.wire89;
		state.wire89 = state.wire32 ^ state.wire89;
		state.wire126 = state.wire135 | state.wire24;
		state.wire161 = state.wire24 & state.wire120;
		state.wire125 = state.wire2 ^ state.wire24;
		state.wire95 = state.wire149 | state.wire125;
		state.wire107 = state.wire125 & ~state.wire135;
		state.wire107 = state.wire2 ^ state.wire107;
		state.wire142 = state.wire125 ^ state.wire135;
		state.wire116 = state.wire125 & ~state.wire135;
		state.wire151 = state.wire24 & state.wire32;
		state.wire151 = state.wire0 | state.wire151;
		state.wire151 = state.wire89 ^ state.wire151;
		// wire89 is reset to wire2 AND NOT wire24; its previous mask value has already been
		// consumed into wire151 by this point.
		state.wire89 = state.wire2 & ~state.wire24;
		state.wire103 = state.wire89 & ~state.wire135;
		state.wire103 = state.wire103 & ~state.wire149;
		state.wire159 = state.wire89 ^ state.wire159;
		state.wire159 = state.wire32 & ~state.wire159;
		state.wire91 = state.wire89 | state.wire24;
		state.wire115 = state.wire91 ^ state.wire135;
		state.wire103 = state.wire115 ^ state.wire103;
		state.wire89 = state.wire89 & ~state.wire149;
		state.wire89 = state.wire93 ^ state.wire89;
		state.wire89 = state.wire32 & state.wire89;
		state.wire89 = state.wire103 ^ state.wire89;
		// wire103 becomes wire24 AND wire2; the pair after the next line turns wire115 into that
		// AND with wire135, since masking by NOT wire135 and XORing back keeps only bits where
		// wire135 is 1.
		state.wire103 = state.wire24 & state.wire2;
		state.wire93 = state.wire103 & ~state.wire149;
		state.wire93 = state.wire107 ^ state.wire93;
		state.wire93 = state.wire32 & ~state.wire93;
		state.wire115 = state.wire103 & ~state.wire135;
		state.wire115 = state.wire103 ^ state.wire115;
		state.wire95 = state.wire115 ^ state.wire95;
		state.wire95 = state.wire32 & ~state.wire95;
		state.wire115 = state.wire115 & ~state.wire149;
		state.wire115 = state.wire126 ^ state.wire115;
		state.wire93 = state.wire115 ^ state.wire93;
		state.wire103 = state.wire149 | state.wire103;
		state.wire103 = state.wire142 ^ state.wire103;
		state.wire159 = state.wire103 ^ state.wire159;
		state.wire103 = state.wire164 ^ state.wire24;
		state.wire142 = state.wire24 & ~state.wire120;
		state.wire142 = state.wire150 ^ state.wire142;
		state.wire115 = state.wire24 & state.wire150;
		state.wire157 = state.wire115 ^ state.wire157;
		state.wire115 = state.wire24 & ~state.wire135;
		state.wire140 = state.wire24 ^ state.wire140;
		state.wire126 = state.wire149 & ~state.wire140;
		state.wire126 = state.wire107 ^ state.wire126;
		state.wire95 = state.wire126 ^ state.wire95;
		// These two lines give wire24 OR wire164: wire24=1, wire164=0 yields 1 XOR 0; wire164=1
		// yields 0 XOR 1 whatever wire24 is.
		state.wire126 = state.wire24 & ~state.wire164;
		state.wire126 = state.wire164 ^ state.wire126;
		state.wire113 = state.wire24 & ~state.wire113;
		state.wire113 = state.wire120 ^ state.wire113;
		// wire107 becomes wire24 AND NOT wire2, so wire162 on the next line is wire24 AND wire2:
		// wire24=1, wire2=1 makes wire107 0 and wire162 1.
		state.wire107 = state.wire24 & ~state.wire2;
		state.wire162 = state.wire24 & ~state.wire107;
		state.wire136 = state.wire135 | state.wire162;
		state.wire136 = state.wire125 ^ state.wire136;
		state.wire136 = state.wire136 & ~state.wire149;
		state.wire136 = state.wire140 ^ state.wire136;
		state.wire158 = state.wire136 ^ state.wire158;
		state.wire116 = state.wire162 ^ state.wire116;
		state.wire115 = state.wire162 ^ state.wire115;
		// These two lines reduce to wire107 AND wire135, while the pair three lines down gives
		// wire135 AND NOT wire107, since ORing wire107 and XORing it back removes it.
		state.wire162 = state.wire107 & ~state.wire135;
		state.wire162 = state.wire107 ^ state.wire162;
		state.wire136 = state.wire32 & ~state.wire162;
		state.wire140 = state.wire135 | state.wire107;
		state.wire140 = state.wire107 ^ state.wire140;
		state.wire140 = state.wire149 & ~state.wire140;
		state.wire140 = state.wire125 ^ state.wire140;
		state.wire136 = state.wire140 ^ state.wire136;
		state.wire140 = state.wire149 | state.wire107;
		state.wire140 = state.wire115 ^ state.wire140;
		state.wire140 = state.wire32 & state.wire140;
		state.wire140 = state.wire162 ^ state.wire140;
		state.wire107 = state.wire135 | state.wire107;
		state.wire107 = state.wire91 ^ state.wire107;
		state.wire107 = state.wire149 | state.wire107;
		state.wire107 = state.wire116 ^ state.wire107;
		state.wire107 = state.wire107 ^ state.wire32;
		// wire76 and wire79 still hold the wire32 and wire16 masks from above; combined with
		// wire24 and wire0 they give the terms that wire8 selects between further down. wire116 is
		// formed twice from the same OR because wire91 consumes the first copy.
		state.wire116 = state.wire24 & ~state.wire76;
		state.wire116 = state.wire79 ^ state.wire116;
		state.wire91 = state.wire0 | state.wire116;
		state.wire91 = state.wire113 ^ state.wire91;
		state.wire116 = state.wire0 | state.wire116;
		state.wire116 = state.wire76 ^ state.wire116;
		state.wire113 = state.wire24 & ~state.wire32;
		state.wire113 = state.wire120 ^ state.wire113;
		state.wire113 = state.wire0 | state.wire113;
		state.wire113 = state.wire142 ^ state.wire113;
		state.wire79 = state.wire24 & ~state.wire79;
		state.wire79 = state.wire164 ^ state.wire79;
		state.wire79 = state.wire0 | state.wire79;
		state.wire79 = state.wire161 ^ state.wire79;
		// These two lines give wire24 OR wire32: wire32=1 makes the AND-NOT 0 and the XOR 1, and
		// wire32=0 leaves wire24.
		state.wire161 = state.wire24 & ~state.wire32;
		state.wire161 = state.wire32 ^ state.wire161;
		state.wire164 = state.wire161 & ~state.wire0;
		state.wire164 = state.wire24 ^ state.wire164;
		state.wire161 = state.wire0 | state.wire161;
		state.wire76 = state.wire24 & state.wire76;
		state.wire76 = state.wire32 ^ state.wire76;
		state.wire161 = state.wire76 ^ state.wire161;
		state.wire142 = state.wire0 | state.wire76;
		state.wire142 = state.wire103 ^ state.wire142;
		state.wire120 = state.wire24 & ~state.wire32;
		state.wire120 = state.wire0 | state.wire120;
		state.wire120 = state.wire126 ^ state.wire120;
		// wire150 still holds wire32 AND wire16; the term built from it is held until wire8 masks
		// it into wire110.
		state.wire150 = state.wire24 & state.wire150;
		state.wire150 = state.wire16 ^ state.wire150;
		state.wire150 = state.wire0 & state.wire150;
		state.wire150 = state.wire103 ^ state.wire150;
		// wire87 reads wire163, still holding its value from the wire19 block, and its own entry
		// value; the result passes through wire57 and wire27 before wire44 is updated.
		state.wire87 = state.wire163 ^ state.wire87;
		state.wire87 = state.wire57 | state.wire87;
		state.wire87 = state.wire108 ^ state.wire87;
		state.wire87 = state.wire87 & state.wire27;
		state.wire87 = state.wire75 ^ state.wire87;
		// wire44 is updated and paired with wire6 under wire28 and wire36. wire108 becomes wire75
		// AND wire28, since XORing wire75 back cancels the AND-NOT part, and wire163 and wire75
		// then take the same masked value.
		state.wire44 = state.wire87 ^ state.wire44;
		state.wire87 = state.wire44 & ~state.wire6;
		state.wire75 = state.wire6 & ~state.wire44;
		state.wire108 = state.wire75 & ~state.wire28;
		state.wire108 = state.wire75 ^ state.wire108;
		state.wire108 = state.wire108 & ~state.wire36;
		state.wire75 = state.wire75 & ~state.wire28;
		state.wire75 = state.wire87 ^ state.wire75;
		state.wire163 = state.wire75 & ~state.wire36;
		state.wire75 = state.wire75 & ~state.wire36;
		state.wire103 = state.wire44 ^ state.wire6;
		state.wire126 = state.wire103 & ~state.wire28;
		state.wire162 = state.wire44 & state.wire6;
		state.wire115 = state.wire6 & ~state.wire162;
		state.wire71 = state.wire115 ^ state.wire71;
		state.wire125 = state.wire28 | state.wire115;
		state.wire125 = state.wire87 ^ state.wire125;
		state.wire125 = state.wire125 ^ state.wire36;
		state.wire111 = state.wire115 ^ state.wire111;
		state.wire134 = state.wire111 & ~state.wire36;
		state.wire75 = state.wire111 ^ state.wire75;
		state.wire13 = state.wire162 ^ state.wire13;
		state.wire160 = state.wire13 ^ state.wire160;
		state.wire92 = state.wire162 & ~state.wire28;
		state.wire92 = state.wire92 & ~state.wire36;
		state.wire92 = state.wire115 ^ state.wire92;
		state.wire115 = state.wire28 | state.wire162;
		// wire67 is wire6 OR wire44; ORing wire28 and XORing wire67 back gives wire123 = wire28
		// AND NOT wire67 before wire36 is XORed in. Per bit: wire28=1, wire6=0, wire44=0 gives
		// wire67 0 and wire123 1.
		state.wire67 = state.wire6 | state.wire44;
		state.wire114 = state.wire67 & ~state.wire28;
		state.wire123 = state.wire28 | state.wire67;
		state.wire123 = state.wire67 ^ state.wire123;
		state.wire123 = state.wire123 ^ state.wire36;
		state.wire59 = state.wire28 | state.wire67;
		state.wire59 = state.wire87 ^ state.wire59;
		// wire72, still holding wire6 OR wire36 from right after the wire36 update, is consumed
		// here.
		state.wire72 = state.wire59 ^ state.wire72;
		state.wire59 = state.wire67 & ~state.wire28;
		state.wire59 = state.wire162 ^ state.wire59;
		state.wire59 = state.wire59 & ~state.wire36;
		state.wire87 = state.wire67 & ~state.wire6;
		state.wire163 = state.wire87 ^ state.wire163;
		state.wire126 = state.wire87 ^ state.wire126;
		state.wire128 = state.wire126 ^ state.wire128;
		state.wire126 = state.wire36 & ~state.wire126;
		state.wire126 = state.wire111 ^ state.wire126;
		state.wire111 = state.wire28 | state.wire87;
		state.wire111 = state.wire162 ^ state.wire111;
		state.wire134 = state.wire111 ^ state.wire134;
		state.wire114 = state.wire87 ^ state.wire114;
		state.wire114 = state.wire36 | state.wire114;
		state.wire114 = state.wire13 ^ state.wire114;
		state.wire67 = state.wire28 | state.wire67;
		state.wire67 = state.wire103 ^ state.wire67;
		state.wire59 = state.wire67 ^ state.wire59;
		// wire48 is no longer updated in place: its first-update value is masked by wire78's entry
		// value and XORed with wire69's, then ORed into wire86 and combined with wire131 to update
		// wire1. After this wire48 is only a temporary.
		state.wire48 = state.wire78 & state.wire48;
		state.wire48 = state.wire69 ^ state.wire48;
		state.wire86 = state.wire48 | state.wire86;
		state.wire86 = state.wire131 ^ state.wire86;
		state.wire1 = state.wire86 ^ state.wire1;
		// wire86 is wire17 AND wire1, so wire131 is wire17 AND NOT wire1: wire17=1, wire1=1 gives
		// wire86 1 and wire131 0.
		state.wire86 = state.wire17 & state.wire1;
		state.wire131 = state.wire17 & ~state.wire86;
		state.wire131 = state.wire25 | state.wire131;
		state.wire131 = state.wire33 & state.wire131;
		state.wire73 = state.wire86 ^ state.wire73;
		state.wire73 = state.wire33 & ~state.wire73;
		// wire133, untouched since the wire25 masks near the top, is picked up again here and ORed
		// with wire63.
		state.wire133 = state.wire73 ^ state.wire133;
		state.wire133 = state.wire63 | state.wire133;
		// These two lines give wire86 AND wire25; the copies in wire86 and wire73 then split it by
		// wire33 and NOT wire33.
		state.wire73 = state.wire86 & ~state.wire25;
		state.wire73 = state.wire86 ^ state.wire73;
		state.wire86 = state.wire33 & state.wire73;
		state.wire73 = state.wire33 & ~state.wire73;
		// wire48 is wire1 XOR wire17; wire69 keeps wire25 OR wire48, and wire78 reduces to wire25
		// AND NOT wire48 after wire48 is XORed back. Example: wire25=1, wire1=1, wire17=1 gives
		// wire48 0 and wire78 1 before the wire33 mask.
		state.wire48 = state.wire1 ^ state.wire17;
		state.wire69 = state.wire25 | state.wire48;
		state.wire78 = state.wire25 | state.wire48;
		state.wire78 = state.wire48 ^ state.wire78;
		state.wire78 = state.wire33 & ~state.wire78;
		state.wire67 = state.wire48 & ~state.wire25;
		state.wire67 = state.wire48 ^ state.wire67;
		state.wire86 = state.wire67 ^ state.wire86;
		state.wire131 = state.wire67 ^ state.wire131;
		state.wire85 = state.wire48 ^ state.wire85;
		state.wire78 = state.wire85 ^ state.wire78;
		state.wire78 = state.wire9 | state.wire78;
		state.wire78 = state.wire131 ^ state.wire78;
		state.wire78 = state.wire63 | state.wire78;
		state.wire131 = state.wire33 & state.wire85;
		state.wire85 = state.wire85 & ~state.wire33;
		state.wire48 = state.wire25 | state.wire48;
		state.wire48 = state.wire1 ^ state.wire48;
		state.wire67 = state.wire1 & ~state.wire17;
		state.wire67 = state.wire67 ^ state.wire25;
		state.wire85 = state.wire67 ^ state.wire85;
		state.wire103 = state.wire25 | state.wire1;
		state.wire103 = state.wire33 & ~state.wire103;
		state.wire103 = state.wire48 ^ state.wire103;
		state.wire103 = state.wire103 & ~state.wire9;
		state.wire48 = state.wire1 | state.wire17;
		state.wire13 = state.wire33 & state.wire48;
		state.wire13 = state.wire67 ^ state.wire13;
		state.wire103 = state.wire13 ^ state.wire103;
		state.wire48 = state.wire48 & ~state.wire17;
		state.wire131 = state.wire48 ^ state.wire131;
		state.wire131 = state.wire9 | state.wire131;
		state.wire131 = state.wire86 ^ state.wire131;
		state.wire131 = state.wire63 & state.wire131;
		// wire60 is updated from wire1 OR wire65's entry value, then paired with wire22, wire38
		// and the masks built from wire44. wire3, wire23 and wire5 are updated in this section,
		// and every later read of those three sees the new values.
		state.wire65 = state.wire1 | state.wire65;
		state.wire65 = state.wire97 ^ state.wire65;
		state.wire60 = state.wire65 ^ state.wire60;
		state.wire65 = state.wire38 | state.wire60;
		state.wire128 = state.wire60 & ~state.wire128;
		state.wire128 = state.wire75 ^ state.wire128;
		state.wire71 = state.wire60 & state.wire71;
		state.wire71 = state.wire108 ^ state.wire71;
		state.wire71 = state.wire71 | state.wire52;
		state.wire108 = state.wire60 & ~state.wire22;
		state.wire75 = state.wire22 | state.wire108;
		state.wire94 = state.wire60 & ~state.wire94;
		state.wire94 = state.wire134 ^ state.wire94;
		state.wire115 = state.wire60 & ~state.wire115;
		state.wire115 = state.wire163 ^ state.wire115;
		state.wire115 = state.wire52 | state.wire115;
		state.wire163 = state.wire22 | state.wire60;
		state.wire92 = state.wire60 & state.wire92;
		state.wire92 = state.wire125 ^ state.wire92;
		state.wire71 = state.wire92 ^ state.wire71;
		state.wire3 = state.wire71 ^ state.wire3;
		state.wire59 = state.wire60 & ~state.wire59;
		state.wire59 = state.wire126 ^ state.wire59;
		state.wire115 = state.wire59 ^ state.wire115;
		// wire115 takes wire17 by XOR and later serves as a mask with wire134 and wire89; wire17
		// itself is only read.
		state.wire115 = state.wire115 ^ state.wire17;
		state.wire59 = state.wire60 & state.wire22;
		state.wire126 = state.wire22 & ~state.wire60;
		state.wire71 = state.wire38 & ~state.wire126;
		state.wire92 = state.wire22 & ~state.wire126;
		state.wire72 = state.wire60 & state.wire72;
		state.wire72 = state.wire123 ^ state.wire72;
		state.wire72 = state.wire52 | state.wire72;
		state.wire72 = state.wire94 ^ state.wire72;
		state.wire23 = state.wire72 ^ state.wire23;
		state.wire160 = state.wire60 & state.wire160;
		state.wire160 = state.wire114 ^ state.wire160;
		state.wire160 = state.wire160 & ~state.wire52;
		state.wire160 = state.wire128 ^ state.wire160;
		state.wire5 = state.wire160 ^ state.wire5;
		state.wire160 = state.wire60 ^ state.wire22;
		state.wire127 = state.wire1 | state.wire127;
		state.wire127 = state.wire80 ^ state.wire127;
		state.wire10 = state.wire127 ^ state.wire10;
		state.wire127 = state.wire1 & ~state.wire25;
		state.wire127 = state.wire17 ^ state.wire127;
		state.wire73 = state.wire127 ^ state.wire73;
		state.wire127 = state.wire25 | state.wire1;
		state.wire127 = state.wire1 ^ state.wire127;
		state.wire80 = state.wire33 & ~state.wire127;
		state.wire80 = state.wire69 ^ state.wire80;
		state.wire80 = state.wire9 | state.wire80;
		// wire8 is updated from wire1 and wire152's entry value. The lines after it use wire8 to
		// mask the terms prepared from wire24, wire32 and wire0, and wire62 to gate them,
		// producing updates to wire41, wire27, wire31 and wire84.
		state.wire137 = state.wire1 | state.wire137;
		state.wire137 = state.wire152 ^ state.wire137;
		state.wire8 = state.wire137 ^ state.wire8;
		state.wire151 = state.wire8 & state.wire151;
		state.wire151 = state.wire116 ^ state.wire151;
		state.wire151 = state.wire62 & state.wire151;
		state.wire157 = state.wire8 & state.wire157;
		state.wire157 = state.wire79 ^ state.wire157;
		state.wire157 = state.wire157 | state.wire62;
		state.wire76 = state.wire8 & state.wire76;
		state.wire76 = state.wire139 ^ state.wire76;
		state.wire76 = state.wire62 | state.wire76;
		state.wire120 = state.wire8 & state.wire120;
		state.wire120 = state.wire91 ^ state.wire120;
		state.wire120 = state.wire120 & ~state.wire62;
		state.wire161 = state.wire8 & state.wire161;
		state.wire161 = state.wire113 ^ state.wire161;
		state.wire76 = state.wire161 ^ state.wire76;
		// wire41 was read with its entry value in the wire57 masks near the top; this update is
		// seen only by the masks formed after wire57's second update.
		state.wire41 = state.wire76 ^ state.wire41;
		state.wire164 = state.wire8 & ~state.wire164;
		state.wire164 = state.wire142 ^ state.wire164;
		state.wire157 = state.wire164 ^ state.wire157;
		state.wire27 = state.wire157 ^ state.wire27;
		// These two lines give wire5 AND wire27; alongside, wire142, wire76 and wire161 take the
		// OR, XOR and AND-NOT of the same pair.
		state.wire157 = state.wire5 & ~state.wire27;
		state.wire157 = state.wire5 ^ state.wire157;
		state.wire142 = state.wire27 | state.wire5;
		state.wire76 = state.wire5 ^ state.wire27;
		state.wire161 = state.wire5 & ~state.wire27;
		state.wire151 = state.wire164 ^ state.wire151;
		state.wire31 = state.wire151 ^ state.wire31;
		state.wire110 = state.wire8 & state.wire110;
		state.wire110 = state.wire150 ^ state.wire110;
		state.wire120 = state.wire110 ^ state.wire120;
		state.wire84 = state.wire120 ^ state.wire84;
		state.wire120 = state.wire5 | state.wire84;
		state.wire110 = state.wire5 & ~state.wire84;
		// wire58 is updated from wire64's entry value masked by NOT wire1 and XORed with wire145's
		// entry value. With wire34 and wire42 it gives the masks used against wire26: wire139
		// reduces to wire58 AND wire34, and wire164 to wire58 OR wire34.
		state.wire64 = state.wire64 & ~state.wire1;
		state.wire64 = state.wire145 ^ state.wire64;
		state.wire58 = state.wire64 ^ state.wire58;
		state.wire64 = state.wire42 & state.wire58;
		state.wire145 = state.wire34 ^ state.wire58;
		state.wire150 = state.wire42 & state.wire145;
		state.wire151 = state.wire34 & ~state.wire58;
		state.wire164 = state.wire58 | state.wire151;
		state.wire113 = state.wire34 | state.wire58;
		state.wire91 = state.wire58 & ~state.wire34;
		state.wire139 = state.wire58 & ~state.wire91;
		state.wire79 = state.wire50 & ~state.wire91;
		// wire116 is wire1 AND NOT wire25; the chain through wire137 and wire133 updates wire40,
		// which then masks the held terms in wire140, wire89, wire95 and wire93 to update wire15,
		// wire37 and wire19 a second time.
		state.wire116 = state.wire1 & ~state.wire25;
		state.wire137 = state.wire116 & ~state.wire33;
		state.wire137 = state.wire9 | state.wire137;
		state.wire137 = state.wire85 ^ state.wire137;
		state.wire133 = state.wire137 ^ state.wire133;
		state.wire40 = state.wire133 ^ state.wire40;
		state.wire140 = state.wire40 & ~state.wire140;
		state.wire140 = state.wire136 ^ state.wire140;
		state.wire15 = state.wire140 ^ state.wire15;
		state.wire140 = state.wire15 & ~state.wire23;
		state.wire136 = state.wire31 | state.wire15;
		state.wire133 = state.wire15 & state.wire23;
		state.wire89 = state.wire40 & ~state.wire89;
		state.wire89 = state.wire158 ^ state.wire89;
		// wire89 is XORed with wire1 here, but wire1 is not updated; the result is read once, as a
		// mask against wire115.
		state.wire89 = state.wire89 ^ state.wire1;
		state.wire158 = state.wire89 & state.wire115;
		state.wire95 = state.wire40 & ~state.wire95;
		state.wire95 = state.wire107 ^ state.wire95;
		state.wire37 = state.wire95 ^ state.wire37;
		state.wire95 = state.wire37 & ~state.wire5;
		state.wire107 = state.wire5 | state.wire37;
		state.wire93 = state.wire40 & state.wire93;
		state.wire93 = state.wire159 ^ state.wire93;
		state.wire19 = state.wire93 ^ state.wire19;
		state.wire93 = state.wire19 & ~state.wire27;
		state.wire159 = state.wire27 | state.wire19;
		// wire116 still holds wire1 AND NOT wire25; through wire33, wire127, wire9 and wire73 it
		// builds wire131, which updates wire26.
		state.wire116 = state.wire33 & state.wire116;
		state.wire116 = state.wire127 ^ state.wire116;
		state.wire116 = state.wire9 | state.wire116;
		state.wire116 = state.wire73 ^ state.wire116;
		state.wire131 = state.wire116 ^ state.wire131;
		state.wire26 = state.wire131 ^ state.wire26;
		state.wire131 = state.wire26 & ~state.wire113;
		state.wire131 = state.wire42 & state.wire131;
		state.wire73 = state.wire26 & ~state.wire58;
		state.wire73 = state.wire42 | state.wire73;
		state.wire113 = state.wire113 ^ state.wire26;
		state.wire131 = state.wire113 ^ state.wire131;
		state.wire127 = state.wire26 & state.wire34;
		state.wire127 = state.wire58 ^ state.wire127;
		state.wire127 = state.wire42 & state.wire127;
		state.wire137 = state.wire26 & ~state.wire91;
		state.wire137 = state.wire151 ^ state.wire137;
		state.wire85 = state.wire42 & state.wire137;
		state.wire85 = state.wire139 ^ state.wire85;
		state.wire152 = state.wire26 & state.wire164;
		state.wire152 = state.wire34 ^ state.wire152;
		state.wire64 = state.wire152 ^ state.wire64;
		state.wire64 = state.wire50 & state.wire64;
		// wire69 and wire152 both take wire2 OR wire152; XORing wire26 into wire152 then yields
		// (wire2 OR wire135) AND NOT wire26, because wire26 was part of the OR.
		state.wire152 = state.wire135 | state.wire26;
		state.wire69 = state.wire2 | state.wire152;
		state.wire152 = state.wire2 | state.wire152;
		state.wire152 = state.wire26 ^ state.wire152;
		state.wire128 = state.wire26 & ~state.wire34;
		state.wire128 = state.wire145 ^ state.wire128;
		state.wire114 = state.wire42 & state.wire128;
		state.wire128 = state.wire128 & ~state.wire42;
		state.wire72 = state.wire26 & ~state.wire139;
		state.wire72 = state.wire58 ^ state.wire72;
		state.wire94 = state.wire26 & state.wire135;
		state.wire123 = state.wire94 & ~state.wire34;
		state.wire123 = state.wire118 ^ state.wire123;
		state.wire123 = state.wire123 & ~state.wire105;
		state.wire125 = state.wire94 & ~state.wire2;
		state.wire134 = state.wire94 ^ state.wire2;
		// ORing wire34 before XORing wire94 back makes wire34 a selector: where wire34 is 1 the
		// result is NOT wire94; where it is 0 it is wire94 XOR wire2 XOR wire94, which is wire2.
		state.wire134 = state.wire134 | state.wire34;
		state.wire134 = state.wire94 ^ state.wire134;
		state.wire134 = state.wire105 | state.wire134;
		state.wire97 = state.wire26 & ~state.wire91;
		// These two lines give wire26 OR wire91: where wire91 is 1 the AND-NOT is 0 and the XOR
		// gives 1; where it is 0 the result is wire26.
		state.wire97 = state.wire91 ^ state.wire97;
		state.wire97 = state.wire97 & ~state.wire42;
		state.wire97 = state.wire137 ^ state.wire97;
		state.wire79 = state.wire97 ^ state.wire79;
		state.wire97 = state.wire135 ^ state.wire26;
		state.wire69 = state.wire97 ^ state.wire69;
		state.wire137 = state.wire34 & state.wire69;
		state.wire137 = state.wire105 | state.wire137;
		state.wire69 = state.wire34 & ~state.wire69;
		state.wire86 = state.wire2 | state.wire97;
		state.wire48 = state.wire86 | state.wire34;
		state.wire48 = state.wire152 ^ state.wire48;
		state.wire134 = state.wire48 ^ state.wire134;
		state.wire134 = state.wire10 & state.wire134;
		state.wire86 = state.wire86 & ~state.wire34;
		state.wire48 = state.wire26 & ~state.wire135;
		state.wire96 = state.wire48 ^ state.wire96;
		state.wire96 = state.wire96 & ~state.wire105;
		state.wire152 = state.wire48 ^ state.wire2;
		state.wire48 = state.wire26 & ~state.wire48;
		state.wire48 = state.wire2 | state.wire48;
		state.wire48 = state.wire94 ^ state.wire48;
		state.wire48 = state.wire34 & ~state.wire48;
		state.wire48 = state.wire97 ^ state.wire48;
		// Here the pair instead gives wire91 AND NOT wire26: with wire91=1 and wire26=1 the AND is
		// 1, and 1 XOR 1 is 0.
		state.wire13 = state.wire26 & state.wire91;
		state.wire13 = state.wire91 ^ state.wire13;
		state.wire13 = state.wire42 & ~state.wire13;
		state.wire13 = state.wire113 ^ state.wire13;
		state.wire64 = state.wire13 ^ state.wire64;
		state.wire13 = state.wire26 & ~state.wire34;
		state.wire13 = state.wire58 ^ state.wire13;
		state.wire128 = state.wire13 ^ state.wire128;
		state.wire128 = state.wire50 & ~state.wire128;
		state.wire113 = state.wire42 & ~state.wire13;
		state.wire113 = state.wire72 ^ state.wire113;
		state.wire113 = state.wire50 & state.wire113;
		state.wire72 = state.wire26 & ~state.wire145;
		state.wire72 = state.wire145 ^ state.wire72;
		state.wire150 = state.wire72 ^ state.wire150;
		state.wire150 = state.wire50 & ~state.wire150;
		state.wire150 = state.wire85 ^ state.wire150;
		state.wire150 = state.wire4 | state.wire150;
		state.wire72 = state.wire42 & ~state.wire72;
		state.wire85 = state.wire26 & ~state.wire151;
		state.wire85 = state.wire145 ^ state.wire85;
		state.wire85 = state.wire42 | state.wire85;
		state.wire85 = state.wire13 ^ state.wire85;
		state.wire113 = state.wire85 ^ state.wire113;
		state.wire150 = state.wire113 ^ state.wire150;
		// Second update of wire7. wire136, still holding wire31 OR wire15 from the wire40 step, is
		// masked by it on the next line.
		state.wire7 = state.wire150 ^ state.wire7;
		state.wire136 = state.wire7 & state.wire136;
		state.wire150 = state.wire26 & ~state.wire34;
		state.wire150 = state.wire139 ^ state.wire150;
		// These two lines give wire42 OR wire150: with wire150=1 the AND-NOT is 0 and the XOR
		// gives 1; with wire150=0 the result is wire42.
		state.wire139 = state.wire42 & ~state.wire150;
		state.wire139 = state.wire150 ^ state.wire139;
		state.wire150 = state.wire26 & state.wire58;
		state.wire150 = state.wire145 ^ state.wire150;
		state.wire145 = state.wire42 & state.wire150;
		state.wire145 = state.wire34 ^ state.wire145;
		state.wire145 = state.wire50 & state.wire145;
		state.wire145 = state.wire127 ^ state.wire145;
		state.wire145 = state.wire4 | state.wire145;
		state.wire73 = state.wire150 ^ state.wire73;
		state.wire128 = state.wire73 ^ state.wire128;
		state.wire145 = state.wire128 ^ state.wire145;
		// wire21 was read with its entry value in the wire37 section near the top; from here its
		// update is combined with the twice-updated wire37, wire5 and wire84. wire128 reduces to
		// wire37 AND wire21.
		state.wire21 = state.wire145 ^ state.wire21;
		state.wire145 = state.wire37 & ~state.wire21;
		state.wire128 = state.wire37 & ~state.wire145;
		state.wire107 = state.wire145 ^ state.wire107;
		state.wire107 = state.wire107 & ~state.wire84;
		state.wire107 = state.wire21 ^ state.wire107;
		state.wire73 = state.wire5 | state.wire145;
		state.wire73 = state.wire37 ^ state.wire73;
		state.wire73 = state.wire84 | state.wire73;
		state.wire150 = state.wire5 | state.wire145;
		state.wire127 = state.wire145 & ~state.wire5;
		state.wire113 = state.wire21 & ~state.wire37;
		state.wire85 = state.wire5 | state.wire113;
		state.wire13 = state.wire5 | state.wire113;
		state.wire13 = state.wire128 ^ state.wire13;
		state.wire128 = state.wire37 | state.wire113;
		state.wire85 = state.wire128 ^ state.wire85;
		state.wire85 = state.wire84 | state.wire85;
		state.wire128 = state.wire128 & ~state.wire5;
		state.wire128 = state.wire21 ^ state.wire128;
		state.wire85 = state.wire128 ^ state.wire85;
		state.wire113 = state.wire113 & ~state.wire5;
		state.wire113 = state.wire145 ^ state.wire113;
		state.wire110 = state.wire113 ^ state.wire110;
		// wire95 still holds wire37 AND NOT wire5, formed right after the second wire37 update;
		// XORing wire37 OR wire21 into it gives the term that wire84 masks.
		state.wire113 = state.wire37 | state.wire21;
		state.wire95 = state.wire113 ^ state.wire95;
		state.wire113 = state.wire84 & ~state.wire95;
		state.wire113 = state.wire21 ^ state.wire113;
		state.wire73 = state.wire95 ^ state.wire73;
		state.wire95 = state.wire21 ^ state.wire5;
		state.wire145 = state.wire95 | state.wire84;
		state.wire145 = state.wire127 ^ state.wire145;
		state.wire95 = state.wire95 | state.wire84;
		state.wire95 = state.wire13 ^ state.wire95;
		state.wire13 = state.wire21 ^ state.wire37;
		state.wire150 = state.wire13 ^ state.wire150;
		state.wire120 = state.wire150 ^ state.wire120;
		state.wire150 = state.wire26 & state.wire164;
		state.wire72 = state.wire150 ^ state.wire72;
		state.wire72 = state.wire50 & state.wire72;
		state.wire72 = state.wire131 ^ state.wire72;
		state.wire72 = state.wire72 & ~state.wire4;
		state.wire72 = state.wire79 ^ state.wire72;
		// Second update of wire57. The masks after it read the new wire57 with the updated wire41
		// and wire3; three of them receive the identical AND, wire57 AND wire41.
		state.wire57 = state.wire72 ^ state.wire57;
		state.wire72 = state.wire57 & ~state.wire41;
		state.wire79 = state.wire57 & ~state.wire41;
		state.wire131 = state.wire57 & state.wire41;
		state.wire150 = state.wire57 & state.wire41;
		state.wire13 = state.wire57 & state.wire3;
		state.wire127 = state.wire41 ^ state.wire57;
		state.wire127 = state.wire3 & state.wire127;
		state.wire128 = state.wire57 & state.wire41;
		state.wire164 = state.wire26 & state.wire164;
		state.wire164 = state.wire151 ^ state.wire164;
		state.wire114 = state.wire164 ^ state.wire114;
		state.wire114 = state.wire50 & ~state.wire114;
		state.wire114 = state.wire139 ^ state.wire114;
		state.wire114 = state.wire114 & ~state.wire4;
		state.wire114 = state.wire64 ^ state.wire114;
		// wire47 is updated from the wire64 chain masked by NOT wire4; its value stays in the
		// state after return.
		state.wire47 = state.wire114 ^ state.wire47;
		// wire114 is wire135 AND NOT wire26, so wire64 is wire135 OR wire26: wire135=1, wire26=0
		// sets wire114 and thus wire64, and wire26=1 sets wire64 directly.
		state.wire114 = state.wire135 & ~state.wire26;
		state.wire64 = state.wire114 | state.wire26;
		state.wire139 = state.wire64 & ~state.wire2;
		state.wire139 = state.wire135 ^ state.wire139;
		state.wire86 = state.wire139 ^ state.wire86;
		state.wire137 = state.wire86 ^ state.wire137;
		state.wire134 = state.wire137 ^ state.wire134;
		// wire134 takes wire25 by XOR but wire25 is not updated; the result is split against
		// wire115 into OR and AND-NOT masks, each computed twice.
		state.wire134 = state.wire134 ^ state.wire25;
		state.wire137 = state.wire115 | state.wire134;
		state.wire86 = state.wire134 & ~state.wire115;
		state.wire164 = state.wire115 | state.wire134;
		state.wire151 = state.wire134 & ~state.wire115;
		state.wire69 = state.wire139 ^ state.wire69;
		state.wire64 = state.wire64 & ~state.wire2;
		state.wire64 = state.wire64 & ~state.wire34;
		state.wire64 = state.wire125 ^ state.wire64;
		state.wire64 = state.wire10 & ~state.wire64;
		state.wire141 = state.wire114 ^ state.wire141;
		state.wire141 = state.wire141 | state.wire34;
		state.wire141 = state.wire2 ^ state.wire141;
		state.wire141 = state.wire105 | state.wire141;
		state.wire125 = state.wire2 | state.wire114;
		state.wire125 = state.wire135 ^ state.wire125;
		state.wire91 = state.wire34 & state.wire125;
		state.wire91 = state.wire152 ^ state.wire91;
		state.wire91 = state.wire91 & ~state.wire105;
		state.wire91 = state.wire48 ^ state.wire91;
		state.wire125 = state.wire125 & ~state.wire34;
		state.wire125 = state.wire97 ^ state.wire125;
		state.wire141 = state.wire125 ^ state.wire141;
		// These two lines give wire114 AND wire2; masked by wire34 and XORed with wire118, which
		// still holds wire2 AND NOT wire135, the result feeds wire123 and through it wire39.
		state.wire125 = state.wire114 & ~state.wire2;
		state.wire125 = state.wire114 ^ state.wire125;
		state.wire125 = state.wire34 & state.wire125;
		state.wire125 = state.wire118 ^ state.wire125;
		state.wire123 = state.wire125 ^ state.wire123;
		state.wire123 = state.wire10 & ~state.wire123;
		state.wire123 = state.wire91 ^ state.wire123;
		// Update of wire39, read with its entry value in the wire15 section above. The masks below
		// are the method's last writes, and their values stay in the state after return, as does
		// wire67 from the final pair.
		state.wire39 = state.wire123 ^ state.wire39;
		state.wire123 = state.wire39 & ~state.wire31;
		state.wire91 = state.wire31 ^ state.wire39;
		state.wire125 = state.wire39 & ~state.wire31;
		state.wire118 = state.wire39 & state.wire31;
		state.wire48 = state.wire39 & state.wire31;
		state.wire67 = state.wire2 | state.wire114;
		state.wire67 = state.wire97 ^ state.wire67;
	}
}
