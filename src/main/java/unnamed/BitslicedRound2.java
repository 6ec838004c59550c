/*
 * Rewrites many fields of a shared CipherState in one long straight-line run of steps, with no
 * branches, loops or method calls. Every step combines fields with AND, OR, XOR or
 * AND-with-complement and stores the result in a field, so each bit position is computed apart
 * from every other. Some fields take a new value in the form x = y ^ x and are then read in that
 * form by later steps, while others are overwritten again and again as intermediate values.
 * Because nearly every step reads something an earlier step wrote, the order of the statements
 * fixes the result. The instance holds only the CipherState reference it was built with, so any
 * other holder of that object sees these updates.
 */
package unnamed;

/**
 * Package-private and final; it implements BlockTransform by changing the one CipherState it
 * holds, reading and writing that object's fields directly rather than through local copies.
 */
final class BitslicedRound2 implements BlockTransform {

	/**
	 * Stores the given CipherState reference as is, with no null check, so a null here fails only
	 * when processBlock first reads state.
	 */
	private BitslicedRound2(CipherState cipherState) {
		this.state = cipherState;
	}

	// Package-level entry point; the byte argument only distinguishes this overload.
	BitslicedRound2(CipherState cipherState, byte marker) {
		// Delegates to the private constructor so the state is assigned in one place; the marker
		// value is neither read nor stored.
		this(cipherState);
	}

	/**
	 * Runs the whole sequence once on the stored state and returns nothing; the result is the new
	 * contents of its fields. No field is reset first, so a second call starts from the values the
	 * first left behind. Fields read before this method writes them, such as I, bb, H, K and ag,
	 * contribute their incoming values.
	 */
	@Override
	public final void processBlock(byte[] input, byte[] output) { 
		this.state.ap = this.state.ap & (~this.state.I);
		this.state.ap = this.state.bJ ^ this.state.ap;
		this.state.ap = this.state.bb | this.state.ap;
		this.state.ap = this.state.ar ^ this.state.ap;
		// am absorbs the new ap, and T absorbs am by XOR; T is updated a second time near the end,
		// so every step in between reads this intermediate value.
		this.state.am = this.state.ap ^ this.state.am;
		this.state.T = this.state.am ^ this.state.T;
		// bk becomes (((c | bk) ^ aQ) | I) ^ bW from the incoming aQ and bW; both are overwritten
		// a few steps later, so this chain has to run before those writes.
		this.state.bk = this.state.c | this.state.bk;
		this.state.bk = this.state.aQ ^ this.state.bk;
		this.state.bk = this.state.bk | this.state.I;
		this.state.bk = this.state.bW ^ this.state.bk;
		// aS becomes bL ^ (k & (bk ^ aS)): in lanes where k is 0 the result is just bL, and where
		// k is 1 the new bk and old aS are mixed in; R then takes this value by XOR.
		this.state.aS = this.state.bk ^ this.state.aS;
		this.state.aS = this.state.k & this.state.aS;
		this.state.aS = this.state.bL ^ this.state.aS;
		this.state.R = this.state.aS ^ this.state.R;
		// aA holds bm ^ aA only long enough to be folded into E; the next step then overwrites aA
		// with E & a, so this intermediate aA is read once.
		this.state.aA = this.state.bm ^ this.state.aA;
		this.state.E = this.state.aA ^ this.state.E;
		this.state.aA = this.state.E & this.state.a;
		// bm, aS and bL all start from the fresh aA = E & a; aS and bL first take the same value
		// ak & aA, but bL is at once replaced by ac & ~bL, so the two then differ.
		this.state.bm = this.state.ak & (~this.state.aA);
		this.state.aS = this.state.ak & this.state.aA;
		this.state.bL = this.state.ak & this.state.aA;
		this.state.bL = this.state.ac & (~this.state.bL);
		this.state.bk = this.state.ac & this.state.aA;
		// bW is set to a & ~aA and read four times as ak & ~bW into aQ, am, ap and bW itself; the
		// copy that overwrites bW has to come after every other reader of this bW.
		this.state.bW = this.state.a & (~this.state.aA);
		this.state.aQ = this.state.ak & (~this.state.bW);
		this.state.am = this.state.ak & (~this.state.bW);
		this.state.am = this.state.E ^ this.state.am;
		this.state.ap = this.state.ak & (~this.state.bW);
		this.state.ap = this.state.aA ^ this.state.ap;
		this.state.ap = this.state.ap | this.state.ac;
		this.state.bW = this.state.ak & (~this.state.bW);
		// ar is built as (E | ce) ^ ch ^ M from the new E; bJ reads it a few steps on, after which
		// ar is rebuilt from ce & ~E, so the two ar values must not be swapped.
		this.state.ar = this.state.E | this.state.ce;
		this.state.ar = this.state.ch ^ this.state.ar;
		this.state.ar = this.state.ar ^ this.state.M;
		// bJ takes be & ~E, keeps only lanes where M is set, XORs in ch and clears lanes where g
		// is set before adding ar, so in lanes with g set bJ simply equals ar.
		this.state.bJ = this.state.be & (~this.state.E);
		this.state.bJ = this.state.bJ & this.state.M;
		this.state.bJ = this.state.ch ^ this.state.bJ;
		this.state.bJ = this.state.bJ & (~this.state.g);
		this.state.bJ = this.state.ar ^ this.state.bJ;
		this.state.ar = this.state.ce & (~this.state.E);
		this.state.ar = this.state.ah ^ this.state.ar;
		this.state.ar = this.state.ar & this.state.M;
		// aT = E | a is split by ak into ak & ~aT and ak & aT; once cg and bm have read it, aT is
		// overwritten with bm ^ ac.
		this.state.aT = this.state.E | this.state.a;
		this.state.aJ = this.state.ak & (~this.state.aT);
		this.state.aJ = this.state.aT ^ this.state.aJ;
		this.state.aJ = this.state.ac & (~this.state.aJ);
		this.state.bh = this.state.ak & this.state.aT;
		this.state.bh = this.state.E ^ this.state.bh;
		this.state.bk = this.state.bh ^ this.state.bk;
		this.state.bk = this.state.M | this.state.bk;
		this.state.bh = this.state.ac & this.state.bh;
		this.state.cg = this.state.aT | this.state.ac;
		this.state.bm = this.state.aT ^ this.state.bm;
		this.state.aT = this.state.bm ^ this.state.ac;
		// s = E & ~a is one of the disjoint pieces of E | a; it seeds bW, bA, aS and bm before
		// being narrowed to ak & s further on.
		this.state.s = this.state.E & (~this.state.a);
		this.state.bW = this.state.s ^ this.state.bW;
		this.state.bW = this.state.bW & (~this.state.ac);
		this.state.bW = this.state.bX ^ this.state.bW;
		this.state.bA = this.state.s ^ this.state.ak;
		this.state.bh = this.state.bA ^ this.state.bh;
		this.state.bA = this.state.s & (~this.state.ac);
		this.state.bA = this.state.bm ^ this.state.bA;
		this.state.bA = this.state.M | this.state.bA;
		this.state.aS = this.state.s ^ this.state.aS;
		this.state.bm = this.state.ak & this.state.s;
		this.state.bm = this.state.aA ^ this.state.bm;
		this.state.bm = this.state.ac & (~this.state.bm);
		this.state.bm = this.state.aS ^ this.state.bm;
		this.state.bm = this.state.bm & (~this.state.M);
		this.state.bm = this.state.aT ^ this.state.bm;
		// s is narrowed to ak & s and then XORed with the new aT = E ^ a; aT's previous value bm ^
		// ac was last read by bm just before, so swapping these steps would change bm.
		this.state.s = this.state.ak & this.state.s;
		this.state.aT = this.state.E ^ this.state.a;
		this.state.s = this.state.aT ^ this.state.s;
		this.state.ap = this.state.s ^ this.state.ap;
		this.state.ap = this.state.ap & (~this.state.M);
		this.state.aS = this.state.ak & this.state.aT;
		this.state.aS = this.state.aA ^ this.state.aS;
		this.state.aV = this.state.ak & (~this.state.aT);
		this.state.aV = this.state.aA ^ this.state.aV;
		// aA is rebuilt from ai: (ai & ~E) ^ ai reduces to ai & E, which is masked by M, mixed
		// with E, masked by ~g and mixed with E again; the final o & ~aA keeps o's bits only where
		// that mix is 0.
		this.state.aA = this.state.ai & (~this.state.E);
		this.state.aA = this.state.ai ^ this.state.aA;
		this.state.aA = this.state.aA & this.state.M;
		this.state.aA = this.state.E ^ this.state.aA;
		this.state.aA = this.state.aA & (~this.state.g);
		this.state.aA = this.state.E ^ this.state.aA;
		this.state.aA = this.state.o & (~this.state.aA);
		// bR = a & ~E, together with E & a and E & ~a, gives three disjoint pieces whose union is
		// E | a and whose last two XOR to E ^ a; for E=1100 and a=1010 they are 0010, 1000 and
		// 0100, with union 1110.
		this.state.bR = this.state.a & (~this.state.E);
		this.state.bO = this.state.ak & this.state.bR;
		this.state.ao = this.state.ac & (~this.state.bO);
		this.state.ao = this.state.am ^ this.state.ao;
		this.state.ao = this.state.M | this.state.ao;
		this.state.ao = this.state.bh ^ this.state.ao;
		this.state.bO = this.state.ac & this.state.bO;
		this.state.bO = this.state.aV ^ this.state.bO;
		// Neither ak nor bR changes here, so each of the three copies of ak & bR is equal; the
		// last one becomes bR ^ (ak & bR), which reduces to bR & ~ak.
		this.state.aV = this.state.ak & this.state.bR;
		this.state.aV = this.state.aT ^ this.state.aV;
		this.state.bL = this.state.aV ^ this.state.bL;
		this.state.bL = this.state.M | this.state.bL;
		this.state.aV = this.state.ak & this.state.bR;
		this.state.aV = this.state.bR ^ this.state.aV;
		this.state.aV = this.state.ac & this.state.aV;
		this.state.aV = this.state.s ^ this.state.aV;
		this.state.bA = this.state.aV ^ this.state.bA;
		// Lanes where U is 0 drop the aV and bA mix, leaving ao alone in the result; the sum goes
		// into br, and the new br then widens cf, clears ay and seeds a fresh bA with cb.
		this.state.bA = this.state.U & this.state.bA;
		this.state.bA = this.state.ao ^ this.state.bA;
		this.state.br = this.state.bA ^ this.state.br;
		this.state.cf = this.state.br | this.state.cf;
		this.state.ay = this.state.ay & (~this.state.br);
		this.state.bA = this.state.br | this.state.cb;
		// ao is reassigned from ac & bR and later becomes U & ~ao, set only in lanes where U is 1
		// and the mix is 0, before bm is added and the sum goes into j.
		this.state.ao = this.state.ac & this.state.bR;
		this.state.ao = this.state.bX ^ this.state.ao;
		this.state.ao = this.state.ao & (~this.state.M);
		this.state.ao = this.state.bO ^ this.state.ao;
		this.state.ao = this.state.U & (~this.state.ao);
		this.state.ao = this.state.bm ^ this.state.ao;
		this.state.j = this.state.ao ^ this.state.j;
		// The new j is split by bE into j & bE and j & ~bE, both held in ao at different times,
		// and their sum bE ^ j goes into bX; bl and aL then mask each piece.
		this.state.ao = this.state.j & this.state.bE;
		// bm and bO both start as ao & ~bl from the same ao; they stay apart because bm is later
		// mixed with aw and bO with bV.
		this.state.bm = this.state.ao & (~this.state.bl);
		this.state.bO = this.state.ao & (~this.state.bl);
		this.state.bH = this.state.ao ^ this.state.bH;
		this.state.ao = this.state.j & (~this.state.bE);
		this.state.bX = this.state.ao & (~this.state.bl);
		this.state.bX = this.state.ao ^ this.state.bX;
		this.state.aV = this.state.ao ^ this.state.bl;
		this.state.s = this.state.aL & (~this.state.aV);
		this.state.aT = this.state.aL & this.state.aV;
		this.state.aT = this.state.bH ^ this.state.aT;
		this.state.ao = this.state.ao & this.state.aL;
		this.state.ao = this.state.bX ^ this.state.ao;
		this.state.bX = this.state.bE ^ this.state.j;
		this.state.bH = this.state.bX & (~this.state.aL);
		this.state.bV = this.state.bX ^ this.state.bV;
		this.state.bh = this.state.aL & this.state.bV;
		this.state.am = this.state.aL & (~this.state.bV);
		this.state.am = this.state.j ^ this.state.am;
		// aw = bE | j, so aw & ~j leaves bE & ~j, the same value bV receives a few steps on.
		this.state.aw = this.state.bE | this.state.j;
		this.state.bu = this.state.aw & (~this.state.j);
		this.state.bN = this.state.aL | this.state.bu;
		this.state.bN = this.state.aV ^ this.state.bN;
		// ci absorbs bu before bu is rebuilt from ci & aL; ci is then cut down to ci & aL as well,
		// so both values feed the ci that is finally masked by ~aS.
		this.state.ci = this.state.bu ^ this.state.ci;
		this.state.bu = this.state.ci & this.state.aL;
		this.state.bu = this.state.j ^ this.state.bu;
		this.state.ci = this.state.ci & this.state.aL;
		this.state.bm = this.state.aw ^ this.state.bm;
		this.state.ci = this.state.bm ^ this.state.ci;
		this.state.aI = this.state.aw ^ this.state.aI;
		this.state.aI = this.state.aI & (~this.state.aL);
		this.state.bm = this.state.j & (~this.state.bl);
		this.state.bm = this.state.bE ^ this.state.bm;
		this.state.bm = this.state.bm & (~this.state.aL);
		this.state.bm = this.state.bV ^ this.state.bm;
		this.state.bV = this.state.bE & (~this.state.j);
		this.state.bO = this.state.bV ^ this.state.bO;
		this.state.s = this.state.bO ^ this.state.s;
		this.state.bO = this.state.bV & (~this.state.bl);
		this.state.bO = this.state.aw ^ this.state.bO;
		this.state.bh = this.state.bO ^ this.state.bh;
		this.state.bH = this.state.bO ^ this.state.bH;
		this.state.bV = this.state.bV & (~this.state.bl);
		this.state.bV = this.state.j ^ this.state.bV;
		this.state.cc = this.state.bV ^ this.state.cc;
		// bV is rebuilt as ((j ^ bl) | aL) ^ bX; its old value was last read when it was folded
		// into cc just before.
		this.state.bV = this.state.j ^ this.state.bl;
		this.state.bV = this.state.aL | this.state.bV;
		this.state.bV = this.state.bX ^ this.state.bV;
		// aQ, set much earlier as ak & ~bW, is combined with bR, masked by ac and mixed with aS to
		// finish ap; aQ is then reused for a separate chain on bw, E and M.
		this.state.aQ = this.state.bR ^ this.state.aQ;
		this.state.aQ = this.state.ac & this.state.aQ;
		this.state.aQ = this.state.aS ^ this.state.aQ;
		this.state.ap = this.state.aQ ^ this.state.ap;
		// aQ becomes g | (bw ^ ((bw ^ E) & ~M)): where M is 0 the inner value is E, where M is 1
		// it is bw, and g forces the lane to 1.
		this.state.aQ = this.state.bw ^ this.state.E;
		this.state.aQ = this.state.aQ & (~this.state.M);
		this.state.aQ = this.state.bw ^ this.state.aQ;
		this.state.aQ = this.state.g | this.state.aQ;
		// bw is reset to ai & ~E; an is forced to 1 in g lanes, and aS is rebuilt from bw, ch, g,
		// o and bJ before being XORed with H.
		this.state.bw = this.state.ai & (~this.state.E);
		this.state.an = this.state.bw ^ this.state.an;
		this.state.an = this.state.g | this.state.an;
		this.state.aS = this.state.bw & this.state.M;
		this.state.aS = this.state.ch ^ this.state.aS;
		this.state.aS = this.state.g | this.state.aS;
		this.state.aS = this.state.bw ^ this.state.aS;
		this.state.aS = this.state.o & this.state.aS;
		this.state.aS = this.state.bJ ^ this.state.aS;
		// H still holds its value from entry here and is reassigned much later, so this XOR must
		// stay ahead of that write; the resulting aS masks the long run of steps that follow.
		this.state.aS = this.state.aS ^ this.state.H;
		this.state.ci = this.state.ci & (~this.state.aS);
		this.state.ci = this.state.bH ^ this.state.ci;
		// P splits aS into aS & ~P, aS & P and aS ^ P; for aS=1100 and P=1010 these are 0100, 1000
		// and 0110, and each piece is combined with af and d to build bw, bB, bJ, au, bU, bZ, ch
		// and bc.
		this.state.bH = this.state.aS & (~this.state.P);
		this.state.bJ = this.state.af & this.state.bH;
		this.state.bH = this.state.bH ^ this.state.af;
		this.state.n = this.state.bH ^ this.state.n;
		this.state.cc = this.state.cc | this.state.aS;
		// bH switches from aS & ~P to P | aS after bJ and n have read the old value; af & ~bH and
		// af & bH then feed bw, bR and ch.
		this.state.bH = this.state.P | this.state.aS;
		this.state.bw = this.state.af & (~this.state.bH);
		this.state.bw = this.state.aS ^ this.state.bw;
		this.state.bw = this.state.bw & this.state.d;
		this.state.ch = this.state.af & this.state.bH;
		this.state.bR = this.state.af & (~this.state.bH);
		this.state.bX = this.state.d & (~this.state.bR);
		this.state.bX = this.state.by ^ this.state.bX;
		// With bH now P | aS, by = bH & ~aS equals P & ~aS; by's previous value was read into bX
		// just before.
		this.state.by = this.state.bH & (~this.state.aS);
		this.state.bO = this.state.bH ^ this.state.af;
		this.state.aw = this.state.d | this.state.bO;
		this.state.bB = this.state.bH ^ this.state.bB;
		this.state.bw = this.state.bB ^ this.state.bw;
		this.state.bB = this.state.aS & this.state.P;
		this.state.aV = this.state.d | this.state.bB;
		this.state.aW = this.state.bB ^ this.state.af;
		this.state.aW = this.state.aW ^ this.state.d;
		// bI = aS & ~bB equals aS & ~P because bB is aS & P; bJ, au and bU each absorb it before
		// bI is overwritten with d & ~bU.
		this.state.bI = this.state.aS & (~this.state.bB);
		this.state.bJ = this.state.bI ^ this.state.bJ;
		this.state.au = this.state.bI ^ this.state.au;
		this.state.au = this.state.d | this.state.au;
		this.state.au = this.state.af ^ this.state.au;
		this.state.bU = this.state.bI ^ this.state.bU;
		this.state.bI = this.state.d & (~this.state.bU);
		this.state.bc = this.state.P ^ this.state.aS;
		this.state.ch = this.state.bc ^ this.state.ch;
		this.state.ch = this.state.d | this.state.ch;
		this.state.bZ = this.state.af & this.state.bc;
		this.state.bZ = this.state.bB ^ this.state.bZ;
		this.state.bZ = this.state.bZ & (~this.state.d);
		this.state.bZ = this.state.bU ^ this.state.bZ;
		// bU is rebuilt from af & bc after its previous value went into bZ; as d & ~bU it ends up
		// set only in lanes where d is 1 and the by mix is 0.
		this.state.bU = this.state.af & this.state.bc;
		this.state.bU = this.state.by ^ this.state.bU;
		this.state.bU = this.state.d & (~this.state.bU);
		this.state.bc = this.state.af & (~this.state.bc);
		this.state.bc = this.state.bH ^ this.state.bc;
		this.state.bc = this.state.d | this.state.bc;
		this.state.bc = this.state.bR ^ this.state.bc;
		this.state.aB = this.state.aS ^ this.state.aB;
		this.state.ch = this.state.aB ^ this.state.ch;
		this.state.bx = this.state.aB ^ this.state.bx;
		// bu reads ao just before ao is overwritten with d & ~aS; s, am, bh and aI are likewise
		// each finished with an aS mask and one XOR.
		this.state.bu = this.state.aS | this.state.bu;
		this.state.bu = this.state.ao ^ this.state.bu;
		this.state.ao = this.state.d & (~this.state.aS);
		this.state.ao = this.state.bJ ^ this.state.ao;
		this.state.s = this.state.s & (~this.state.aS);
		this.state.s = this.state.aT ^ this.state.s;
		this.state.am = this.state.am & (~this.state.aS);
		this.state.am = this.state.bV ^ this.state.am;
		// bV = aS ^ (af & ~aS) equals aS | af; it is added into bU and then widened by d.
		this.state.bV = this.state.af & (~this.state.aS);
		this.state.bV = this.state.aS ^ this.state.bV;
		this.state.bU = this.state.bV ^ this.state.bU;
		this.state.bV = this.state.d | this.state.bV;
		this.state.bh = this.state.bh & (~this.state.aS);
		this.state.bh = this.state.bm ^ this.state.bh;
		this.state.aI = this.state.aS | this.state.aI;
		this.state.aI = this.state.bN ^ this.state.aI;
		// bN, ah, at and ax are rebuilt from ax, be, ce and ah under E and M; ah is read as an
		// input and then overwritten at once with bN & M.
		this.state.bN = this.state.ax & (~this.state.E);
		this.state.bN = this.state.ah ^ this.state.bN;
		this.state.ah = this.state.bN & this.state.M;
		this.state.at = this.state.bN ^ this.state.at;
		this.state.bN = this.state.be & (~this.state.E);
		this.state.bN = this.state.ce ^ this.state.bN;
		this.state.ah = this.state.bN ^ this.state.ah;
		this.state.ah = this.state.g | this.state.ah;
		this.state.ax = this.state.ax & (~this.state.E);
		this.state.ax = this.state.be ^ this.state.ax;
		this.state.ax = this.state.ax & this.state.M;
		// ce is reused as E ^ ak and feeds cg, bL and aJ; aJ reaches bk, which becomes U & ~bk
		// before ap is added and the total goes into l.
		this.state.ce = this.state.E ^ this.state.ak;
		this.state.cg = this.state.ce ^ this.state.cg;
		this.state.bL = this.state.cg ^ this.state.bL;
		this.state.aJ = this.state.ce ^ this.state.aJ;
		this.state.bk = this.state.aJ ^ this.state.bk;
		this.state.bk = this.state.U & (~this.state.bk);
		this.state.bk = this.state.ap ^ this.state.bk;
		this.state.l = this.state.bk ^ this.state.l;
		// bk and ax both start from E | ai, one XORed with aO and the other with w; the ax chain
		// ends as o & ~ax, set only in lanes where o is 1 and the mix is 0.
		this.state.bk = this.state.E | this.state.ai;
		this.state.bk = this.state.aO ^ this.state.bk;
		this.state.ar = this.state.bk ^ this.state.ar;
		this.state.ax = this.state.bk ^ this.state.ax;
		this.state.ah = this.state.ax ^ this.state.ah;
		this.state.ax = this.state.E | this.state.ai;
		this.state.ax = this.state.w ^ this.state.ax;
		this.state.ax = this.state.ax & (~this.state.M);
		this.state.ax = this.state.g | this.state.ax;
		this.state.ax = this.state.ar ^ this.state.ax;
		this.state.ax = this.state.o & (~this.state.ax);
		// ar = bN ^ (M & (E | be)) joins aQ and aA, and the sum goes into D, which the following
		// steps read in its new form.
		this.state.ar = this.state.E | this.state.be;
		this.state.ar = this.state.M & this.state.ar;
		this.state.ar = this.state.bN ^ this.state.ar;
		this.state.aQ = this.state.ar ^ this.state.aQ;
		this.state.aA = this.state.aQ ^ this.state.aA;
		this.state.D = this.state.aA ^ this.state.D;
		// T and D are split into T ^ D, T & ~D, T & D and D & ~T; for T=1100 and D=1010 these are
		// 0110, 0100, 1000 and 0010. bN = (D | T) & ~D and aQ = D & ~bg reduce the same way to T &
		// ~D and D & ~T.
		this.state.aA = this.state.T ^ this.state.D;
		this.state.aR = this.state.D | this.state.aR;
		this.state.aR = this.state.av ^ this.state.aR;
		// br splits aR: av keeps aR & ~br and aR is replaced by br & ~aR, so av must read aR
		// before it is overwritten.
		this.state.av = this.state.aR & (~this.state.br);
		this.state.aR = this.state.br & (~this.state.aR);
		this.state.bj = this.state.bj & (~this.state.D);
		this.state.bj = this.state.bg ^ this.state.bj;
		this.state.av = this.state.bj ^ this.state.av;
		this.state.I = this.state.av ^ this.state.I;
		this.state.aR = this.state.bj ^ this.state.aR;
		this.state.bT = this.state.aR ^ this.state.bT;
		// bP and bd follow the same pattern as aR: cleared or widened by D, mixed with another
		// field and split by br, with the results folded into ak and aa.
		this.state.bP = this.state.bP & (~this.state.D);
		this.state.bP = this.state.aH ^ this.state.bP;
		this.state.aH = this.state.bP & (~this.state.br);
		this.state.bP = this.state.br & (~this.state.bP);
		this.state.aR = this.state.T & (~this.state.D);
		this.state.bj = this.state.aR & (~this.state.L);
		this.state.av = this.state.aR & (~this.state.L);
		this.state.bg = this.state.T & this.state.D;
		this.state.aQ = this.state.D & (~this.state.bg);
		this.state.ar = this.state.L | this.state.aQ;
		this.state.bN = this.state.D | this.state.T;
		this.state.bN = this.state.bN & (~this.state.D);
		this.state.bd = this.state.D | this.state.bd;
		this.state.bd = this.state.bq ^ this.state.bd;
		this.state.aH = this.state.bd ^ this.state.aH;
		// Every read of ak in this method comes before this update.
		this.state.ak = this.state.aH ^ this.state.ak;
		this.state.bP = this.state.bd ^ this.state.bP;
		this.state.aa = this.state.bP ^ this.state.aa;
		this.state.bP = this.state.D & (~this.state.T);
		this.state.bs = this.state.E ^ this.state.bs;
		this.state.aq = this.state.bs ^ this.state.aq;
		this.state.aq = this.state.aq & (~this.state.M);
		this.state.aq = this.state.bW ^ this.state.aq;
		this.state.aq = this.state.U & this.state.aq;
		this.state.aq = this.state.bL ^ this.state.aq;
		// aj is updated, then p is split into p & aj and p & ~aj and aj is crossed with x into aj
		// & x, aj & ~x, x & ~aj and x ^ aj; p, x and aj stay fixed through this run, so each
		// recomputed copy of these expressions is equal.
		this.state.aj = this.state.aq ^ this.state.aj;
		this.state.aq = this.state.F | this.state.aj;
		this.state.bL = this.state.p & (~this.state.aj);
		this.state.bW = this.state.p & (~this.state.aj);
		this.state.bs = this.state.p & this.state.aj;
		// bs = F & ~(p & aj) is set wherever F is 1 unless both p and aj are; it is later widened
		// through ce and h and finally absorbs C.
		this.state.bs = this.state.F & (~this.state.bs);
		this.state.bD = this.state.aj ^ this.state.bD;
		this.state.bd = this.state.aj & (~this.state.x);
		this.state.aH = this.state.p & this.state.bd;
		this.state.bq = this.state.aj & (~this.state.bd);
		this.state.bk = this.state.F & (~this.state.bq);
		this.state.aO = this.state.p & (~this.state.bd);
		this.state.aO = this.state.bd ^ this.state.aO;
		this.state.ap = this.state.aj & this.state.x;
		this.state.aJ = this.state.ap ^ this.state.p;
		this.state.aq = this.state.aJ ^ this.state.aq;
		this.state.aJ = this.state.aJ & this.state.F;
		this.state.ce = this.state.p & this.state.aj;
		this.state.cg = this.state.p & (~this.state.aj);
		this.state.cg = this.state.cg & this.state.F;
		this.state.cg = this.state.bK ^ this.state.cg;
		// h gates each candidate here: cg becomes h & ~cg, while aT, bJ, bm, aq and bs are ANDed
		// with h, so lanes where h is 0 lose those contributions.
		this.state.cg = this.state.h & (~this.state.cg);
		this.state.bK = this.state.p & (~this.state.aj);
		this.state.bK = this.state.bd ^ this.state.bK;
		this.state.bd = this.state.p & this.state.aj;
		this.state.bd = this.state.ap ^ this.state.bd;
		this.state.bm = this.state.bd & this.state.F;
		this.state.aT = this.state.bd & (~this.state.F);
		this.state.aT = this.state.bd ^ this.state.aT;
		this.state.aT = this.state.h & this.state.aT;
		// N is ORed into aT and bs and cleared out of aq and bJ, so in lanes where N is 1 aT and
		// bs become 1 while aq and bJ keep only what is added after the mask.
		this.state.aT = this.state.N | this.state.aT;
		this.state.bd = this.state.p & this.state.aj;
		this.state.bJ = this.state.p & (~this.state.aj);
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.bJ & this.state.F;
		this.state.bJ = this.state.bD ^ this.state.bJ;
		this.state.bJ = this.state.h & this.state.bJ;
		this.state.bD = this.state.x ^ this.state.aj;
		this.state.bd = this.state.bD ^ this.state.bd;
		this.state.bd = this.state.bd & (~this.state.F);
		this.state.bd = this.state.bK ^ this.state.bd;
		this.state.ap = this.state.p & (~this.state.bD);
		this.state.ap = this.state.ap & this.state.F;
		this.state.bL = this.state.bD ^ this.state.bL;
		this.state.bm = this.state.bL ^ this.state.bm;
		this.state.bm = this.state.h & this.state.bm;
		this.state.bm = this.state.aq ^ this.state.bm;
		this.state.aJ = this.state.bD ^ this.state.aJ;
		this.state.bG = this.state.aJ ^ this.state.bG;
		this.state.aJ = this.state.aj & (~this.state.bg);
		this.state.bD = this.state.x & (~this.state.aj);
		this.state.aq = this.state.F & (~this.state.bD);
		this.state.aq = this.state.bK ^ this.state.aq;
		this.state.aq = this.state.h & this.state.aq;
		this.state.bW = this.state.bD ^ this.state.bW;
		this.state.bK = this.state.F & (~this.state.bW);
		this.state.bK = this.state.bq ^ this.state.bK;
		this.state.aq = this.state.bK ^ this.state.aq;
		this.state.aq = this.state.aq & (~this.state.N);
		this.state.aq = this.state.bm ^ this.state.aq;
		// Y takes aq by XOR and is read in this form in the e, A and Y splits further down.
		this.state.Y = this.state.aq ^ this.state.Y;
		this.state.bW = this.state.F & (~this.state.bW);
		this.state.bW = this.state.aO ^ this.state.bW;
		this.state.cg = this.state.bW ^ this.state.cg;
		this.state.bW = this.state.bD | this.state.aj;
		this.state.ce = this.state.bW ^ this.state.ce;
		this.state.bs = this.state.ce ^ this.state.bs;
		this.state.bs = this.state.h & this.state.bs;
		this.state.bs = this.state.bk ^ this.state.bs;
		this.state.bs = this.state.bs | this.state.N;
		this.state.bs = this.state.bG ^ this.state.bs;
		this.state.bs = this.state.bs ^ this.state.C;
		this.state.aH = this.state.bW ^ this.state.aH;
		this.state.ap = this.state.aH ^ this.state.ap;
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.bJ & (~this.state.N);
		this.state.bJ = this.state.cg ^ this.state.bJ;
		// ac changes only after every step above that used it as a mask; the later splits of ac by
		// a read this new value.
		this.state.ac = this.state.bJ ^ this.state.ac;
		this.state.bJ = this.state.p & this.state.bD;
		this.state.bJ = this.state.bD ^ this.state.bJ;
		this.state.bJ = this.state.h & (~this.state.bJ);
		this.state.bJ = this.state.bd ^ this.state.bJ;
		this.state.aT = this.state.bJ ^ this.state.aT;
		this.state.G = this.state.aT ^ this.state.G;
		// be is rebuilt as at ^ (g | (M & (ai ^ (be & ~E)))), so g lanes contribute 1 before at is
		// added; through ax the total reaches ad, which then clears W and forms ad & ~aN from aN's
		// incoming value.
		this.state.be = this.state.be & (~this.state.E);
		this.state.be = this.state.ai ^ this.state.be;
		this.state.be = this.state.be & this.state.M;
		this.state.be = this.state.g | this.state.be;
		this.state.be = this.state.at ^ this.state.be;
		this.state.ax = this.state.be ^ this.state.ax;
		this.state.ad = this.state.ax ^ this.state.ad;
		this.state.W = this.state.W & (~this.state.ad);
		this.state.aN = this.state.ad & (~this.state.aN);
		// ax = M & ~(E | ai) is set only in M lanes where both E and ai are 0; with an, o and ah
		// it yields the value folded into Z.
		this.state.ax = this.state.E | this.state.ai;
		this.state.ax = this.state.M & (~this.state.ax);
		this.state.an = this.state.ax ^ this.state.an;
		this.state.an = this.state.o & this.state.an;
		this.state.an = this.state.ah ^ this.state.an;
		// Z and f are split into Z & ~f, Z & f, f & ~Z and f ^ Z, with B and br then used as
		// masks; for Z=1100 and f=1010 these are 0100, 1000, 0010 and 0110.
		this.state.Z = this.state.an ^ this.state.Z;
		this.state.bM = this.state.Z ^ this.state.bM;
		// an = f | Z feeds ah = br | B | f | Z before an itself is widened by B.
		this.state.an = this.state.f | this.state.Z;
		this.state.ah = this.state.B | this.state.an;
		this.state.ah = this.state.br | this.state.ah;
		this.state.an = this.state.B | this.state.an;
		this.state.ax = this.state.Z & (~this.state.f);
		this.state.be = this.state.ax & (~this.state.B);
		this.state.at = this.state.ax & (~this.state.br);
		this.state.aT = this.state.ax ^ this.state.B;
		this.state.aT = this.state.aT ^ this.state.br;
		// bJ = Z & ~ax equals Z & f, since ax is Z & ~f here; bd and bD build on it before bJ is
		// reused.
		this.state.bJ = this.state.Z & (~this.state.ax);
		this.state.bd = this.state.br | this.state.bJ;
		this.state.bd = this.state.Z ^ this.state.bd;
		this.state.bD = this.state.bJ ^ this.state.B;
		this.state.bD = this.state.bD & (~this.state.br);
		this.state.bD = this.state.cb ^ this.state.bD;
		this.state.an = this.state.bJ ^ this.state.an;
		this.state.an = this.state.an & (~this.state.br);
		this.state.an = this.state.Z ^ this.state.an;
		this.state.bJ = this.state.ax & (~this.state.B);
		// cb = B | ax goes into ay before cb is reset to Z & ~B; cb's incoming value was read into
		// bD just above.
		this.state.cb = this.state.B | this.state.ax;
		this.state.ay = this.state.cb ^ this.state.ay;
		this.state.cb = this.state.Z & (~this.state.B);
		this.state.cg = this.state.Z & this.state.f;
		this.state.ap = this.state.f ^ this.state.Z;
		this.state.aH = this.state.ap & (~this.state.B);
		this.state.aH = this.state.cg ^ this.state.aH;
		this.state.cf = this.state.aH ^ this.state.cf;
		this.state.aH = this.state.ap & (~this.state.B);
		this.state.aH = this.state.ax ^ this.state.aH;
		this.state.cb = this.state.ap ^ this.state.cb;
		this.state.cb = this.state.br | this.state.cb;
		this.state.ax = this.state.f & (~this.state.Z);
		this.state.cg = this.state.B | this.state.ax;
		this.state.cg = this.state.ap ^ this.state.cg;
		this.state.cb = this.state.cg ^ this.state.cb;
		this.state.cg = this.state.B | this.state.ax;
		this.state.cg = this.state.f ^ this.state.cg;
		this.state.bW = this.state.br | this.state.cg;
		this.state.at = this.state.cg ^ this.state.at;
		// With ax now f & ~Z, cg = ax | Z gives f | Z, and each of the three copies of cg & ~B
		// equals (f | Z) & ~B; they go to bA and ah, to bW through Z, and to bG through ap.
		this.state.cg = this.state.ax | this.state.Z;
		this.state.bG = this.state.cg & (~this.state.B);
		this.state.bA = this.state.bG ^ this.state.bA;
		this.state.ah = this.state.bG ^ this.state.ah;
		this.state.bG = this.state.cg & (~this.state.B);
		this.state.bG = this.state.Z ^ this.state.bG;
		this.state.bW = this.state.bG ^ this.state.bW;
		this.state.bG = this.state.cg & (~this.state.B);
		this.state.bG = this.state.ap ^ this.state.bG;
		this.state.bG = this.state.br | this.state.bG;
		this.state.bJ = this.state.cg ^ this.state.bJ;
		this.state.bG = this.state.bJ ^ this.state.bG;
		this.state.bJ = this.state.ax & (~this.state.B);
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.br | this.state.bJ;
		this.state.bJ = this.state.bM ^ this.state.bJ;
		this.state.be = this.state.ax ^ this.state.be;
		this.state.be = this.state.be ^ this.state.br;
		// b, z and r form a chain of and-not steps on incoming values, b = r & ~b then z = H & ~(b
		// & ~z); b, z and r are each overwritten further on, so this chain must run before those
		// writes.
		this.state.b = this.state.r & (~this.state.b);
		this.state.z = this.state.b & (~this.state.z);
		this.state.z = this.state.H & (~this.state.z);
		this.state.aC = this.state.z ^ this.state.aC;
		this.state.aC = this.state.aC | this.state.al;
		this.state.aC = this.state.aZ ^ this.state.aC;
		// m absorbs aC, and the following steps split it with e, bi, bQ and u under K and C, for
		// example m & e, m & ~e and e ^ m.
		this.state.m = this.state.aC ^ this.state.m;
		this.state.aC = this.state.m & (~this.state.aX);
		this.state.aC = this.state.aC & (~this.state.K);
		this.state.aZ = this.state.m & this.state.e;
		this.state.aZ = this.state.u ^ this.state.aZ;
		this.state.z = this.state.e ^ this.state.m;
		this.state.H = this.state.m & (~this.state.bi);
		this.state.H = this.state.bi ^ this.state.H;
		this.state.H = this.state.H | this.state.K;
		this.state.b = this.state.m & this.state.e;
		this.state.b = this.state.as ^ this.state.b;
		// as = bi ^ (m & ~bQ) is read by r as as | K before as itself becomes as | K and is mixed
		// with b and C.
		this.state.as = this.state.m & (~this.state.bQ);
		this.state.as = this.state.bi ^ this.state.as;
		this.state.r = this.state.as | this.state.K;
		this.state.r = this.state.z ^ this.state.r;
		this.state.as = this.state.as | this.state.K;
		this.state.as = this.state.b ^ this.state.as;
		this.state.as = this.state.C | this.state.as;
		this.state.b = this.state.m & (~this.state.u);
		this.state.b = this.state.aU ^ this.state.b;
		this.state.H = this.state.b ^ this.state.H;
		// ba = K | (m & ba) reads ba's incoming value, and every K lane becomes 1.
		this.state.ba = this.state.m & this.state.ba;
		this.state.ba = this.state.K | this.state.ba;
		this.state.b = this.state.m & (~this.state.e);
		this.state.b = this.state.bQ ^ this.state.b;
		this.state.ba = this.state.b ^ this.state.ba;
		this.state.as = this.state.ba ^ this.state.as;
		// bz = aX ^ (m & ~bz) is folded into aC, after which bz is rebuilt from m & ~bQ for a
		// chain that ends masked by ~C and mixed with r.
		this.state.bz = this.state.m & (~this.state.bz);
		this.state.bz = this.state.aX ^ this.state.bz;
		this.state.aC = this.state.bz ^ this.state.aC;
		this.state.bz = this.state.m & (~this.state.bQ);
		this.state.bz = this.state.bz & (~this.state.K);
		this.state.bz = this.state.aZ ^ this.state.bz;
		this.state.bz = this.state.bz & (~this.state.C);
		this.state.bz = this.state.r ^ this.state.bz;
		// bQ becomes bi ^ (m & bQ) using bi's incoming value; bi is overwritten only after al is
		// updated, so this must stay ahead of that.
		this.state.bQ = this.state.m & this.state.bQ;
		this.state.bQ = this.state.bi ^ this.state.bQ;
		this.state.az = this.state.bQ ^ this.state.az;
		this.state.az = this.state.C | this.state.az;
		this.state.az = this.state.H ^ this.state.az;
		// as ^ (ag & ~az) is folded into al; the new al then splits F and N into F & ~al, al ^ F
		// and N-masked forms used to build r, aZ, ba, aX, z and bi.
		this.state.H = this.state.ag & (~this.state.az);
		this.state.H = this.state.as ^ this.state.H;
		this.state.al = this.state.H ^ this.state.al;
		this.state.H = this.state.F & (~this.state.al);
		this.state.bi = this.state.N & (~this.state.H);
		this.state.r = this.state.H ^ this.state.N;
		this.state.r = this.state.r & (~this.state.ad);
		this.state.aZ = this.state.N & this.state.H;
		this.state.aZ = this.state.aZ & (~this.state.ad);
		this.state.aZ = this.state.H ^ this.state.aZ;
		this.state.aX = this.state.F & (~this.state.H);
		this.state.ba = this.state.N & (~this.state.aX);
		this.state.ba = this.state.aX ^ this.state.ba;
		this.state.aX = this.state.N & (~this.state.aX);
		this.state.aX = this.state.ad | this.state.aX;
		this.state.b = this.state.N & (~this.state.H);
		this.state.aU = this.state.al ^ this.state.F;
		this.state.z = this.state.N & this.state.aU;
		this.state.z = this.state.H ^ this.state.z;
		this.state.bM = this.state.N & this.state.aU;
		this.state.ap = this.state.aU ^ this.state.N;
		this.state.ap = this.state.ap & (~this.state.ad);
		this.state.bi = this.state.aU ^ this.state.bi;
		this.state.aX = this.state.bi ^ this.state.aX;
		this.state.aU = this.state.N & (~this.state.aU);
		this.state.aU = this.state.H ^ this.state.aU;
		// W absorbs aU and then becomes V & ~W, set only where V is 1 and that mix is 0.
		this.state.W = this.state.aU ^ this.state.W;
		this.state.W = this.state.V & (~this.state.W);
		this.state.aU = this.state.al & this.state.F;
		this.state.aU = this.state.N & this.state.aU;
		this.state.aU = this.state.F ^ this.state.aU;
		this.state.aU = this.state.ad | this.state.aU;
		this.state.H = this.state.N & (~this.state.al);
		this.state.aU = this.state.H ^ this.state.aU;
		// bu is finished as am ^ (al & ~bu) and folded into m, the second update of m in this
		// call; ci follows the same shape and goes into E.
		this.state.bu = this.state.al & (~this.state.bu);
		this.state.bu = this.state.am ^ this.state.bu;
		this.state.m = this.state.bu ^ this.state.m;
		this.state.ci = this.state.ci & (~this.state.al);
		this.state.ci = this.state.aI ^ this.state.ci;
		// E changes here for the first time since its early update, so every read of E between the
		// two saw that earlier value; the ai, w and o mixes below read this one.
		this.state.E = this.state.ci ^ this.state.E;
		this.state.ci = this.state.al | this.state.F;
		// bo absorbs ci = al | F; V and ad gate the pieces that build bu, am and bo, and aL later
		// masks each sum.
		this.state.bo = this.state.ci ^ this.state.bo;
		this.state.bu = this.state.ad & (~this.state.bo);
		this.state.bu = this.state.ba ^ this.state.bu;
		this.state.bu = this.state.V & (~this.state.bu);
		this.state.bo = this.state.ad | this.state.bo;
		this.state.am = this.state.ad & (~this.state.ci);
		this.state.am = this.state.bi ^ this.state.am;
		this.state.am = this.state.V & this.state.am;
		this.state.bi = this.state.N & this.state.al;
		this.state.bh = this.state.al & (~this.state.bh);
		this.state.bh = this.state.aI ^ this.state.bh;
		this.state.A = this.state.bh ^ this.state.A;
		this.state.bh = this.state.Y & this.state.A;
		this.state.aI = this.state.I ^ this.state.A;
		this.state.H = this.state.I & this.state.A;
		this.state.cg = this.state.I & (~this.state.A);
		this.state.bk = this.state.A | this.state.cg;
		this.state.ce = this.state.A & (~this.state.I);
		this.state.aO = this.state.A | this.state.I;
		this.state.aq = this.state.N & (~this.state.al);
		this.state.aq = this.state.al ^ this.state.aq;
		// aq = al ^ (N & ~al) equals al | N, so bm starts as (al | N) & ~ad.
		this.state.bm = this.state.aq & (~this.state.ad);
		// cc = s ^ (al & cc) goes into O; bt absorbs al and is read by both aN and ap before aN is
		// reset to al & ~F.
		this.state.cc = this.state.al & this.state.cc;
		this.state.cc = this.state.s ^ this.state.cc;
		this.state.O = this.state.cc ^ this.state.O;
		this.state.bt = this.state.al ^ this.state.bt;
		this.state.aN = this.state.bt ^ this.state.aN;
		this.state.ap = this.state.bt ^ this.state.ap;
		this.state.ap = this.state.V & this.state.ap;
		this.state.ap = this.state.aN ^ this.state.ap;
		// aN = al & ~F is the base for bM, bv, bi and b; V and ad mask the pieces, and the
		// combined bv is ORed with aL and folded into i.
		this.state.aN = this.state.al & (~this.state.F);
		this.state.bM = this.state.aN ^ this.state.bM;
		this.state.r = this.state.bM ^ this.state.r;
		this.state.W = this.state.r ^ this.state.W;
		this.state.bv = this.state.aN ^ this.state.bv;
		this.state.bv = this.state.bv & (~this.state.ad);
		this.state.bv = this.state.z ^ this.state.bv;
		this.state.bv = this.state.V & this.state.bv;
		this.state.bv = this.state.aZ ^ this.state.bv;
		this.state.bv = this.state.aL | this.state.bv;
		this.state.bi = this.state.aN ^ this.state.bi;
		this.state.bi = this.state.V & (~this.state.bi);
		this.state.bi = this.state.aX ^ this.state.bi;
		this.state.bv = this.state.bi ^ this.state.bv;
		this.state.i = this.state.bv ^ this.state.i;
		// bv = aN ^ (N & aN) equals aN & ~N, which ad then clears before ci is added.
		this.state.bv = this.state.N & this.state.aN;
		this.state.bv = this.state.aN ^ this.state.bv;
		this.state.bv = this.state.bv & (~this.state.ad);
		this.state.bv = this.state.ci ^ this.state.bv;
		this.state.bu = this.state.bv ^ this.state.bu;
		this.state.bu = this.state.bu & (~this.state.aL);
		// bu ends as W ^ (bu & ~aL) ^ ag; ag still holds its incoming value here since it is
		// reassigned only near the end.
		this.state.bu = this.state.W ^ this.state.bu;
		this.state.bu = this.state.bu ^ this.state.ag;
		this.state.b = this.state.aN ^ this.state.b;
		this.state.bm = this.state.b ^ this.state.bm;
		this.state.am = this.state.bm ^ this.state.am;
		// aN = F | aN, and (aN ^ N) & ~ad combined with aq, V, aU and aL builds the value folded
		// into ai.
		this.state.aN = this.state.F | this.state.aN;
		this.state.bm = this.state.aN ^ this.state.N;
		this.state.bm = this.state.bm & (~this.state.ad);
		this.state.bm = this.state.aq ^ this.state.bm;
		this.state.bm = this.state.V & (~this.state.bm);
		this.state.bm = this.state.aU ^ this.state.bm;
		this.state.bm = this.state.aL | this.state.bm;
		this.state.bm = this.state.ap ^ this.state.bm;
		// With the new ai, bm = (E | ai) ^ ai reduces to E & ~ai; for E=1100 and ai=1010, E | ai
		// is 1110 and bm 0100. ap, aq and W are each set to ai & ~E.
		this.state.ai = this.state.bm ^ this.state.ai;
		this.state.bm = this.state.E | this.state.ai;
		this.state.bm = this.state.ai ^ this.state.bm;
		this.state.ap = this.state.ai & (~this.state.E);
		this.state.aU = this.state.ai & (~this.state.bs);
		this.state.aq = this.state.ai & (~this.state.E);
		this.state.b = this.state.E | this.state.ai;
		this.state.W = this.state.ai & (~this.state.E);
		// aN = ci ^ (N & aN) feeds bo twice, once directly and once as ba ^ (ad | aN) after V
		// masks bo; the total is masked by ~aL, mixed with am and folded into k.
		this.state.aN = this.state.N & this.state.aN;
		this.state.aN = this.state.ci ^ this.state.aN;
		this.state.bo = this.state.aN ^ this.state.bo;
		this.state.bo = this.state.V & this.state.bo;
		this.state.aN = this.state.ad | this.state.aN;
		this.state.aN = this.state.ba ^ this.state.aN;
		this.state.bo = this.state.aN ^ this.state.bo;
		this.state.bo = this.state.bo & (~this.state.aL);
		this.state.bo = this.state.am ^ this.state.bo;
		this.state.k = this.state.bo ^ this.state.k;
		// az = as ^ (az & ~ag) is folded into ab, which is then crossed with D, T, bg, bP, aA and
		// aQ under L and aj to build the value folded into c.
		this.state.az = this.state.az & (~this.state.ag);
		this.state.az = this.state.as ^ this.state.az;
		this.state.ab = this.state.az ^ this.state.ab;
		this.state.az = this.state.D ^ this.state.ab;
		this.state.az = this.state.az & (~this.state.L);
		this.state.as = this.state.ab & this.state.bg;
		this.state.as = this.state.as & (~this.state.L);
		this.state.bo = this.state.ab & this.state.bP;
		this.state.bo = this.state.aA ^ this.state.bo;
		this.state.bo = this.state.bo & (~this.state.L);
		// am = aA ^ (ab & aA) equals aA & ~ab.
		this.state.am = this.state.ab & this.state.aA;
		this.state.am = this.state.aA ^ this.state.am;
		this.state.aN = this.state.ab & (~this.state.D);
		this.state.aN = this.state.aN & this.state.L;
		this.state.ba = this.state.ab & (~this.state.T);
		this.state.bj = this.state.ba ^ this.state.bj;
		this.state.bj = this.state.aj & this.state.bj;
		this.state.ba = this.state.ab & (~this.state.T);
		this.state.ba = this.state.aQ ^ this.state.ba;
		this.state.bo = this.state.ba ^ this.state.bo;
		this.state.bj = this.state.bo ^ this.state.bj;
		this.state.bj = this.state.bj | this.state.h;
		this.state.bo = this.state.aR ^ this.state.ab;
		this.state.bo = this.state.bo ^ this.state.L;
		this.state.ba = this.state.ab & (~this.state.D);
		this.state.ba = this.state.D ^ this.state.ba;
		this.state.ci = this.state.ba & (~this.state.L);
		this.state.ci = this.state.aA ^ this.state.ci;
		this.state.ba = this.state.L | this.state.ba;
		this.state.ba = this.state.ab ^ this.state.ba;
		this.state.ba = this.state.aj & this.state.ba;
		this.state.ba = this.state.ci ^ this.state.ba;
		this.state.bj = this.state.ba ^ this.state.bj;
		// c is updated and split by bT; the three copies of c & ~bT are equal, and bv = c ^ (c &
		// ~bT) reduces to c & bT, so c=1100 and bT=1010 give 0100 and then 1000.
		this.state.c = this.state.bj ^ this.state.c;
		this.state.bj = this.state.c & (~this.state.bT);
		this.state.ba = this.state.c & (~this.state.bT);
		this.state.ci = this.state.cg & this.state.c;
		this.state.ci = this.state.k | this.state.ci;
		this.state.bv = this.state.c & (~this.state.bT);
		this.state.bv = this.state.c ^ this.state.bv;
		this.state.bi = this.state.aI & (~this.state.c);
		this.state.aX = this.state.c & (~this.state.ce);
		this.state.aX = this.state.aX & (~this.state.k);
		// ab is crossed with D, T and bg under L, aj and h; aJ, aR and aN reach e through the sum
		// below, while av and ar are kept for q.
		this.state.aZ = this.state.ab & (~this.state.D);
		this.state.aZ = this.state.bg ^ this.state.aZ;
		this.state.av = this.state.aZ ^ this.state.av;
		this.state.av = this.state.aj & this.state.av;
		this.state.aZ = this.state.ab & this.state.bg;
		this.state.aZ = this.state.aA ^ this.state.aZ;
		this.state.z = this.state.ab & this.state.T;
		this.state.aN = this.state.z ^ this.state.aN;
		this.state.aN = this.state.aj & this.state.aN;
		this.state.aN = this.state.as ^ this.state.aN;
		this.state.aN = this.state.h | this.state.aN;
		this.state.z = this.state.L | this.state.z;
		this.state.z = this.state.am ^ this.state.z;
		this.state.av = this.state.z ^ this.state.av;
		this.state.aR = this.state.ab & this.state.aR;
		this.state.aR = this.state.D ^ this.state.aR;
		this.state.ar = this.state.aR ^ this.state.ar;
		this.state.ar = this.state.aj & (~this.state.ar);
		this.state.bP = this.state.bP ^ this.state.ab;
		this.state.aR = this.state.ab & (~this.state.bg);
		this.state.aR = this.state.bN ^ this.state.aR;
		this.state.aR = this.state.L & (~this.state.aR);
		this.state.aR = this.state.aZ ^ this.state.aR;
		this.state.aJ = this.state.aR ^ this.state.aJ;
		this.state.aN = this.state.aJ ^ this.state.aN;
		// e takes aN by XOR and is split against A and Y; bN = e & ~A, and z = e & ~bN reduces to
		// e & A, equal to aJ. The four copies of Y & bN are equal since Y and bN do not change
		// between them.
		this.state.e = this.state.aN ^ this.state.e;
		this.state.aN = this.state.m & this.state.e;
		this.state.aJ = this.state.e & this.state.A;
		this.state.aR = this.state.Y & this.state.aJ;
		this.state.bh = this.state.aJ ^ this.state.bh;
		this.state.bN = this.state.e & (~this.state.A);
		this.state.z = this.state.e & (~this.state.bN);
		this.state.am = this.state.Y & (~this.state.z);
		this.state.as = this.state.Y & (~this.state.bN);
		this.state.r = this.state.Y & this.state.bN;
		this.state.bM = this.state.Y & this.state.bN;
		this.state.bt = this.state.Y & this.state.bN;
		this.state.bt = this.state.A ^ this.state.bt;
		this.state.aR = this.state.bN ^ this.state.aR;
		this.state.cc = this.state.Y & this.state.bN;
		this.state.bN = this.state.Y & (~this.state.bN);
		this.state.bN = this.state.A ^ this.state.bN;
		this.state.s = this.state.Y & (~this.state.e);
		this.state.s = this.state.e ^ this.state.s;
		this.state.bK = this.state.A ^ this.state.e;
		this.state.as = this.state.bK ^ this.state.as;
		this.state.bq = this.state.Y & (~this.state.bK);
		this.state.bq = this.state.aJ ^ this.state.bq;
		this.state.aJ = this.state.Y & this.state.bK;
		this.state.aJ = this.state.z ^ this.state.aJ;
		// z becomes A | e and then A & ~e, so bH = z | e equals A | e, and by and bB mix Y & (A |
		// e) with bK and A.
		this.state.z = this.state.A | this.state.e;
		this.state.cc = this.state.z ^ this.state.cc;
		this.state.am = this.state.z ^ this.state.am;
		this.state.bL = this.state.Y & (~this.state.e);
		this.state.bL = this.state.bK ^ this.state.bL;
		this.state.aB = this.state.Y & (~this.state.e);
		this.state.aB = this.state.z ^ this.state.aB;
		this.state.z = this.state.A & (~this.state.e);
		this.state.bR = this.state.Y & this.state.z;
		this.state.bM = this.state.z ^ this.state.bM;
		this.state.bH = this.state.z | this.state.e;
		this.state.by = this.state.Y & this.state.bH;
		this.state.by = this.state.bK ^ this.state.by;
		this.state.bB = this.state.Y & this.state.bH;
		this.state.bB = this.state.A ^ this.state.bB;
		// bY = aZ ^ (L | (aA ^ (ab & ~aQ))), so in L lanes bY is the complement of aZ; with ar, ~h
		// and av it forms the value folded into q.
		this.state.bY = this.state.ab & (~this.state.aQ);
		this.state.bY = this.state.aA ^ this.state.bY;
		this.state.bY = this.state.L | this.state.bY;
		this.state.bY = this.state.aZ ^ this.state.bY;
		this.state.ar = this.state.bY ^ this.state.ar;
		this.state.ar = this.state.ar & (~this.state.h);
		this.state.ar = this.state.av ^ this.state.ar;
		this.state.q = this.state.ar ^ this.state.q;
		// After q is updated, ar = G ^ (q & ~G) reduces to G | q, and av, bY and aZ take q & ~G, G
		// ^ q and q & G; for q=1100 and G=1010 these are 1110, 0100, 0110 and 1000.
		this.state.ar = this.state.q & (~this.state.G);
		this.state.ar = this.state.G ^ this.state.ar;
		this.state.av = this.state.q & (~this.state.G);
		this.state.bY = this.state.G ^ this.state.q;
		this.state.aZ = this.state.q & this.state.G;
		// aQ = bg ^ (ab & ~aQ) joins az, then aj splits az into aj & ~az for aQ and aj & az for
		// az; h masks the result folded into w.
		this.state.aQ = this.state.ab & (~this.state.aQ);
		this.state.aQ = this.state.bg ^ this.state.aQ;
		this.state.az = this.state.aQ ^ this.state.az;
		this.state.aQ = this.state.aj & (~this.state.az);
		this.state.aQ = this.state.bo ^ this.state.aQ;
		this.state.az = this.state.aj & this.state.az;
		this.state.bo = this.state.T ^ this.state.ab;
		this.state.bo = this.state.bo & (~this.state.L);
		this.state.bo = this.state.bP ^ this.state.bo;
		this.state.az = this.state.bo ^ this.state.az;
		this.state.az = this.state.az & (~this.state.h);
		this.state.az = this.state.aQ ^ this.state.az;
		this.state.w = this.state.az ^ this.state.w;
		// With the new w, az = ai | w, and aQ = az & ~ai reduces to w & ~ai; bo = w & ai and aE =
		// w ^ ai follow, and E widens or clears each piece. bp and the next az both take az & ~E
		// from the same az.
		this.state.az = this.state.ai | this.state.w;
		this.state.W = this.state.az ^ this.state.W;
		this.state.aQ = this.state.az & (~this.state.ai);
		this.state.aQ = this.state.E | this.state.aQ;
		this.state.bo = this.state.w & this.state.ai;
		this.state.bP = this.state.E | this.state.bo;
		this.state.bP = this.state.az ^ this.state.bP;
		this.state.bg = this.state.E | this.state.bo;
		// aA = ai & ~bo equals ai & ~w because bo is w & ai.
		this.state.aA = this.state.ai & (~this.state.bo);
		this.state.bC = this.state.aA ^ this.state.E;
		this.state.aq = this.state.w ^ this.state.aq;
		this.state.aE = this.state.w ^ this.state.ai;
		this.state.aD = this.state.E | this.state.aE;
		this.state.aD = this.state.bo ^ this.state.aD;
		this.state.aY = this.state.aE & (~this.state.E);
		this.state.aY = this.state.az ^ this.state.aY;
		this.state.az = this.state.w & (~this.state.ai);
		this.state.bg = this.state.az ^ this.state.bg;
		this.state.ae = this.state.az & (~this.state.E);
		this.state.ae = this.state.ai ^ this.state.ae;
		this.state.bp = this.state.az & (~this.state.E);
		this.state.az = this.state.az & (~this.state.E);
		this.state.az = this.state.aE ^ this.state.az;
		// aK = aC ^ (C | (bQ ^ aK)), with C forcing the inner term to 1; ag & ~aK with bz added
		// gives the value folded into X.
		this.state.aK = this.state.bQ ^ this.state.aK;
		this.state.aK = this.state.C | this.state.aK;
		this.state.aK = this.state.aC ^ this.state.aK;
		this.state.aC = this.state.ag & (~this.state.aK);
		this.state.aC = this.state.bz ^ this.state.aC;
		this.state.X = this.state.aC ^ this.state.X;
		// The new X widens bI, au, bU, aw and bZ and clears n, bO and bV, while bE is ORed into
		// some sums and cleared from bU; the aw sum goes into o.
		this.state.bI = this.state.X | this.state.bI;
		this.state.bI = this.state.aV ^ this.state.bI;
		this.state.bI = this.state.bE | this.state.bI;
		this.state.au = this.state.X | this.state.au;
		this.state.au = this.state.bx ^ this.state.au;
		this.state.bU = this.state.X | this.state.bU;
		this.state.bU = this.state.ao ^ this.state.bU;
		this.state.bU = this.state.bU & (~this.state.bE);
		this.state.bO = this.state.bO & (~this.state.X);
		this.state.bO = this.state.aW ^ this.state.bO;
		this.state.aw = this.state.X | this.state.aw;
		this.state.aw = this.state.bc ^ this.state.aw;
		this.state.aw = this.state.bE | this.state.aw;
		this.state.aw = this.state.bO ^ this.state.aw;
		// o is updated after its earlier reads as a mask in the aA, aS, ax and an chains; aw = o |
		// E and bO = b & ~o read the new value.
		this.state.o = this.state.aw ^ this.state.o;
		this.state.aw = this.state.o | this.state.E;
		this.state.bO = this.state.b & (~this.state.o);
		this.state.bZ = this.state.X | this.state.bZ;
		this.state.bZ = this.state.ch ^ this.state.bZ;
		this.state.bI = this.state.bZ ^ this.state.bI;
		// a takes bI by XOR after every earlier read of a; ac is then split by the new a into ac &
		// ~a, computed five times to equal values, and ac & a, computed twice.
		this.state.a = this.state.bI ^ this.state.a;
		this.state.bI = this.state.G & (~this.state.a);
		this.state.bI = this.state.i & (~this.state.bI);
		this.state.bZ = this.state.ac & (~this.state.a);
		this.state.ch = this.state.ac & (~this.state.a);
		this.state.bc = this.state.ac & this.state.a;
		this.state.aW = this.state.ac & this.state.a;
		this.state.aW = this.state.E & (~this.state.aW);
		this.state.ao = this.state.ac & (~this.state.a);
		this.state.av = this.state.a & this.state.av;
		this.state.bY = this.state.bY & (~this.state.a);
		this.state.bx = this.state.ac & (~this.state.a);
		this.state.bx = this.state.bx & this.state.E;
		this.state.aV = this.state.ac & (~this.state.a);
		this.state.n = this.state.n & (~this.state.X);
		this.state.n = this.state.bX ^ this.state.n;
		this.state.n = this.state.bE | this.state.n;
		this.state.n = this.state.au ^ this.state.n;
		// K absorbs n here; each earlier read of K, in the steps built from m, used its incoming
		// value.
		this.state.K = this.state.n ^ this.state.K;
		this.state.bV = this.state.bV & (~this.state.X);
		this.state.bV = this.state.bw ^ this.state.bV;
		this.state.bU = this.state.bV ^ this.state.bU;
		// bb is updated from bU and split against ce, I, bk, aO, aI and A, with c and k masking
		// each piece to build bU, bV, bw, H, n, bi, cg, aC, aO and aX.
		this.state.bb = this.state.bU ^ this.state.bb;
		this.state.bU = this.state.bb & this.state.ce;
		this.state.bU = this.state.bU & (~this.state.c);
		this.state.bV = this.state.ce ^ this.state.bb;
		this.state.bV = this.state.c | this.state.bV;
		this.state.bw = this.state.bb & this.state.I;
		this.state.bw = this.state.H ^ this.state.bw;
		this.state.H = this.state.bw & (~this.state.c);
		this.state.n = this.state.bb & this.state.bk;
		this.state.n = this.state.c | this.state.n;
		this.state.au = this.state.bb & (~this.state.aO);
		this.state.au = this.state.aI ^ this.state.au;
		this.state.bi = this.state.au ^ this.state.bi;
		this.state.bi = this.state.bi & (~this.state.k);
		this.state.bi = this.state.bU ^ this.state.bi;
		this.state.bU = this.state.bb & (~this.state.I);
		this.state.bU = this.state.aI ^ this.state.bU;
		this.state.n = this.state.bU ^ this.state.n;
		this.state.bU = this.state.bb & this.state.I;
		this.state.bU = this.state.I ^ this.state.bU;
		this.state.bU = this.state.c | this.state.bU;
		this.state.cg = this.state.bb & this.state.cg;
		this.state.bV = this.state.cg ^ this.state.bV;
		this.state.bV = this.state.bV | this.state.k;
		this.state.cg = this.state.bb & this.state.I;
		this.state.cg = this.state.ce ^ this.state.cg;
		this.state.cg = this.state.cg & (~this.state.c);
		this.state.cg = this.state.bw ^ this.state.cg;
		this.state.cg = this.state.cg & (~this.state.k);
		this.state.cg = this.state.n ^ this.state.cg;
		// n is replaced by k & (c | bb) only after cg has read the n built just above.
		this.state.n = this.state.c | this.state.bb;
		this.state.n = this.state.k & this.state.n;
		this.state.bw = this.state.bb & (~this.state.aI);
		this.state.bw = this.state.I ^ this.state.bw;
		this.state.bX = this.state.c | this.state.bw;
		this.state.aC = this.state.bb & (~this.state.I);
		this.state.aC = this.state.c | this.state.aC;
		this.state.aC = this.state.bw ^ this.state.aC;
		this.state.aO = this.state.bb & (~this.state.aO);
		this.state.aO = this.state.ce ^ this.state.aO;
		this.state.bw = this.state.bb & this.state.ce;
		this.state.bw = this.state.A ^ this.state.bw;
		this.state.bw = this.state.c | this.state.bw;
		this.state.bw = this.state.au ^ this.state.bw;
		this.state.aX = this.state.bw ^ this.state.aX;
		this.state.bw = this.state.bb & (~this.state.A);
		this.state.bw = this.state.aI ^ this.state.bw;
		this.state.bU = this.state.bw ^ this.state.bU;
		// n reads bU before bU is replaced with k | bU and mixed with aC; H is likewise finished
		// with one more XOR and a k mask.
		this.state.n = this.state.bU ^ this.state.n;
		this.state.bU = this.state.k | this.state.bU;
		this.state.bU = this.state.aC ^ this.state.bU;
		this.state.H = this.state.bw ^ this.state.H;
		this.state.H = this.state.H | this.state.k;
		this.state.H = this.state.aO ^ this.state.H;
		this.state.aO = this.state.bb & (~this.state.ce);
		this.state.aO = this.state.I ^ this.state.aO;
		this.state.aO = this.state.aO & (~this.state.c);
		this.state.bV = this.state.aO ^ this.state.bV;
		this.state.bk = this.state.bb & this.state.bk;
		this.state.bk = this.state.ce ^ this.state.bk;
		this.state.bX = this.state.bk ^ this.state.bX;
		this.state.ci = this.state.bX ^ this.state.ci;
		// ag = bz ^ (aK & ~ag) is folded into J; J then widens cf and ax, clears an, and t & ~J
		// seeds aT.
		this.state.ag = this.state.aK & (~this.state.ag);
		this.state.ag = this.state.bz ^ this.state.ag;
		this.state.J = this.state.ag ^ this.state.J;
		this.state.cf = this.state.J | this.state.cf;
		this.state.cf = this.state.bD ^ this.state.cf;
		this.state.cf = this.state.cf & this.state.R;
		this.state.an = this.state.an & (~this.state.J);
		this.state.an = this.state.be ^ this.state.an;
		this.state.ax = this.state.J | this.state.ax;
		this.state.ax = this.state.aT ^ this.state.ax;
		this.state.aT = this.state.t & (~this.state.J);
		// be = t & ~aT equals t & J since aT is t & ~J; for t=1100 and J=1010, aT is 0100 and be
		// 1000.
		this.state.be = this.state.t & (~this.state.aT);
		this.state.bD = this.state.d | this.state.be;
		// ag and be both take B | be; be is then masked by af, and both are rebuilt further down
		// from bi and aP.
		this.state.ag = this.state.B | this.state.be;
		this.state.be = this.state.B | this.state.be;
		this.state.be = this.state.af & this.state.be;
		this.state.bz = this.state.aT & (~this.state.B);
		this.state.bz = this.state.aT ^ this.state.bz;
		this.state.bz = this.state.af & this.state.bz;
		this.state.cb = this.state.cb & (~this.state.J);
		this.state.cb = this.state.bW ^ this.state.cb;
		this.state.cf = this.state.cb ^ this.state.cf;
		// g takes cf by XOR after all its earlier reads as a mask; cf = bs ^ (g | bs) then reduces
		// to g & ~bs, and cb and cf both take that value ANDed with ai.
		this.state.g = this.state.cf ^ this.state.g;
		this.state.cf = this.state.g | this.state.bs;
		this.state.cf = this.state.bs ^ this.state.cf;
		this.state.cb = this.state.cf & this.state.ai;
		this.state.cf = this.state.cf & this.state.ai;
		// bW = aa & ~(ai & ~g) keeps aa's bits except where ai is 1 and g is 0; aK = g | bs is
		// then split by ai into aK & ~ai and ai | aK.
		this.state.bW = this.state.ai & (~this.state.g);
		this.state.bW = this.state.aa & (~this.state.bW);
		this.state.aK = this.state.g | this.state.bs;
		this.state.bX = this.state.aK & (~this.state.ai);
		this.state.aK = this.state.ai | this.state.aK;
		// bk, ce and the ay, bA and cf chains combine J, B, t, af and d under l and R; bA reaches
		// bF, which then masks the bb-derived values before they go into N, T and bE.
		this.state.bk = this.state.J ^ this.state.B;
		this.state.bk = this.state.af & this.state.bk;
		this.state.ce = this.state.J & (~this.state.B);
		this.state.ce = this.state.t ^ this.state.ce;
		this.state.ce = this.state.af & (~this.state.ce);
		this.state.ce = this.state.t ^ this.state.ce;
		this.state.ce = this.state.d | this.state.ce;
		this.state.ce = this.state.bz ^ this.state.ce;
		this.state.ce = this.state.ce & (~this.state.l);
		this.state.bA = this.state.J | this.state.bA;
		this.state.bA = this.state.ah ^ this.state.bA;
		this.state.bA = this.state.R & (~this.state.bA);
		this.state.bA = this.state.an ^ this.state.bA;
		this.state.bF = this.state.bA ^ this.state.bF;
		this.state.bV = this.state.bV & (~this.state.bF);
		this.state.bV = this.state.n ^ this.state.bV;
		// N takes its new value after all earlier reads, and T is updated a second time, so its
		// final value carries both XORs from this call.
		this.state.N = this.state.bV ^ this.state.N;
		this.state.aX = this.state.aX & (~this.state.bF);
		this.state.aX = this.state.ci ^ this.state.aX;
		this.state.T = this.state.aX ^ this.state.T;
		this.state.aX = this.state.c & (~this.state.bF);
		this.state.bi = this.state.bF | this.state.bi;
		this.state.bi = this.state.cg ^ this.state.bi;
		this.state.bE = this.state.bi ^ this.state.bE;
		// H becomes R ^ bU ^ (bF | H), so in lanes where bF is 1 it is the complement of bU XORed
		// with R.
		this.state.H = this.state.bF | this.state.H;
		this.state.H = this.state.bU ^ this.state.H;
		this.state.H = this.state.H ^ this.state.R;
		// bv still holds c & bT here and is cleared in bF lanes.
		this.state.bv = this.state.bv & (~this.state.bF);
		this.state.ay = this.state.J | this.state.ay;
		this.state.ay = this.state.bd ^ this.state.ay;
		this.state.ay = this.state.ay & this.state.R;
		// bd = J ^ t is folded into cd, and cd ^ af goes to bU before cd is widened by af.
		this.state.bd = this.state.J ^ this.state.t;
		this.state.cd = this.state.bd ^ this.state.cd;
		this.state.bU = this.state.cd ^ this.state.af;
		this.state.cd = this.state.af | this.state.cd;
		// bi = J & ~t is added to B, af and aP; bi, J and B stay fixed through this run, so the
		// two copies of bi & ~B are equal, as are the two copies of J & ~B.
		this.state.bi = this.state.J & (~this.state.t);
		this.state.cg = this.state.bi ^ this.state.B;
		this.state.cg = this.state.cg ^ this.state.af;
		this.state.aP = this.state.bi ^ this.state.aP;
		this.state.be = this.state.aP ^ this.state.be;
		this.state.be = this.state.be & (~this.state.d);
		this.state.ci = this.state.bi & (~this.state.B);
		this.state.bV = this.state.bi & (~this.state.B);
		this.state.bV = this.state.aT ^ this.state.bV;
		this.state.ag = this.state.bi ^ this.state.ag;
		this.state.n = this.state.af & (~this.state.ag);
		this.state.n = this.state.bV ^ this.state.n;
		this.state.be = this.state.n ^ this.state.be;
		this.state.ag = this.state.af & this.state.ag;
		this.state.n = this.state.J & (~this.state.B);
		this.state.n = this.state.aT ^ this.state.n;
		this.state.bk = this.state.n ^ this.state.bk;
		this.state.bk = this.state.bk & (~this.state.d);
		this.state.n = this.state.J & (~this.state.B);
		this.state.n = this.state.af & (~this.state.n);
		// The last steps leave bV = aT ^ (B | J) and bA = bV | af; these, like every other field
		// written here, stay in the CipherState when the method returns.
		this.state.bV = this.state.B | this.state.J;
		this.state.bV = this.state.aT ^ this.state.bV;
		this.state.bA = this.state.bV | this.state.af;
	}

	/**
	 * The only instance field; the private constructor sets it and every step of processBlock
	 * reads and writes through it.
	 */
	private CipherState state;
}
