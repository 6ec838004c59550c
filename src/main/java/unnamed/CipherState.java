/*
 * Holds only mutable int fields, with no methods, constructor or initializers. Any instance is
 * shared by reference, so every class that is handed the same object reads and writes the same
 * words in place. All fields are package-private, which lets the round classes in this package
 * touch them directly without accessors.
 */
package unnamed;

/**
 * The integer words the bitsliced round classes update in place.
 */
final class CipherState {
	/**
	 * Java zeroes int fields, so every word of a new instance reads 0 until a caller assigns it.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
	int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
	int aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
	int aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
	int am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA;
	int bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ;
	int bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg;
	int bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw;
	int bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce;
	int cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu;
	int cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n;
	/**
	 * The wire-prefixed names are ordered as text, not by number, so wire10 and wire100 come
	 * before wire2; search for a name by its exact text rather than by where it should fall.
	 */
	int o, p, q, r, s, t, u, v, w, wire0, wire1, wire10, wire100, wire101, wire102, wire103;
	int wire104, wire105, wire106, wire107, wire108, wire11, wire110, wire111, wire112, wire113, wire114, wire115, wire116, wire117, wire118, wire119;
	int wire120, wire121, wire122, wire123, wire124, wire125, wire126, wire127, wire128, wire129, wire13, wire130, wire131, wire132, wire133, wire134;
	int wire135, wire136, wire137, wire138, wire139, wire14, wire140, wire141, wire142, wire143, wire144, wire145, wire146, wire147, wire149, wire15;
	int wire150, wire151, wire152, wire153, wire154, wire155, wire157, wire158, wire159, wire16, wire160, wire161, wire162, wire163, wire164, wire17;
	int wire18, wire19, wire2, wire20, wire21, wire22, wire23, wire24, wire25, wire26, wire27, wire28, wire29, wire3, wire31, wire32;
	int wire33, wire34, wire35, wire36, wire37, wire38, wire39, wire4, wire40, wire41, wire42, wire44, wire45, wire47, wire48, wire49;
	int wire5, wire50, wire52, wire53, wire54, wire56, wire57, wire58, wire59, wire6, wire60, wire61, wire62, wire63, wire64, wire65;
	int wire66, wire67, wire68, wire69, wire7, wire70, wire71, wire72, wire73, wire74, wire75, wire76, wire77, wire78, wire79, wire8;
	int wire80, wire81, wire82, wire84, wire85, wire86, wire87, wire88, wire89, wire9, wire91, wire92, wire93, wire94, wire95, wire96;
	/**
	 * The x-prefixed names follow the same text ordering, for example x1, x10, x100, x101 before
	 * x11.
	 */
	int wire97, wire98, wire99, x, x0, x1, x10, x100, x101, x102, x104, x105, x108, x109, x11, x110;
	int x111, x112, x113, x114, x115, x117, x118, x119, x12, x121, x122, x123, x124, x125, x126, x127;
	int x128, x13, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x14, x140, x141, x142;
	int x143, x144, x146, x147, x148, x149, x15, x150, x151, x153, x154, x155, x156, x157, x158, x160;
	int x161, x162, x163, x164, x165, x166, x167, x168, x17, x171, x172, x173, x174, x175, x176, x177;
	int x178, x179, x18, x180, x181, x182, x183, x184, x185, x186, x187, x19, x2, x20, x21, x23;
	int x24, x26, x27, x28, x29, x3, x30, x31, x33, x34, x35, x36, x37, x38, x39, x4;
	int x40, x41, x42, x43, x44, x45, x47, x48, x49, x5, x50, x51, x52, x53, x55, x56;
	int x57, x58, x6, x60, x63, x64, x65, x66, x67, x68, x69, x7, x70, x71, x72, x73;
	int x74, x76, x78, x8, x81, x82, x83, x84, x85, x86, x87, x88, x89, x90, x91, x92;
	/**
	 * These are plain ints, so arithmetic stored here wraps on overflow, for example
	 * Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE. Without volatile or locking, a write made on
	 * one thread has no visibility guarantee on another.
	 */
	int x93, x94, x95, x96, x97, x98, x99, y, z;
}
