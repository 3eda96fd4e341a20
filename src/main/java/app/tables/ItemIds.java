/*
 * Builds a fixed set of integer IDs and ID tables once, when the class is loaded, and exposes them
 * as public static final fields. The static initializer first calls initRawValues to fill a
 * private 129-entry int array. It then copies entries 0 to 35 into the 36 scalar constants. It
 * also assembles 22 int arrays, and each array's size and slot indices are read from that same
 * array. Nothing is computed after class loading. The array fields are final only as references,
 * so a caller that writes an element changes it for every other reader.
 */
package app.tables;

public class ItemIds {
   /**
    * Each scalar constant below takes the rawValues entry at its position in this list, from
    * ixValueAmm at index 0 to ixValueAl at index 35, as the static initializer assigns them in
    * that order.
    */
   public static final int ixValueAmm;
   public static final int ixValueAu;
   public static final int ixValueAq;
   public static final int ixValueAp;
   public static final int ixValueA;
   public static final int ixValueAz;
   public static final int ixValueAa;
   public static final int ixValueAb;
   public static final int ixValueAm;
   public static final int ixValueAe;
   public static final int ixValueAs;
   public static final int ixValueAbQ;
   public static final int ixValueAi;
   public static final int ixValueAk;
   public static final int ixValueAc;
   public static final int ixValueAf;
   public static final int ixValueAl2;
   public static final int ixValueAr;
   public static final int ixValueAj2;
   public static final int ixValueAg;
   public static final int ixValueAh;
   public static final int ixValueAo2;
   public static final int ixValueAv;
   public static final int ixValueAp2;
   public static final int ixValueAn;
   public static final int ixValueAn2;
   public static final int ixValueAo;
   public static final int ixValueAk2;
   public static final int ixValueAt;
   public static final int ixValueAd;
   public static final int ixValueAi2;
   public static final int ixValueAj;
   public static final int ixValueAw;
   public static final int ixValueAy;
   public static final int ixValueAhh;
   public static final int ixValueAl;
   /**
    * Each table field is assigned exactly once in the static initializer. Every slot of every
    * table is written there, so no slot is left at the default 0.
    */
   public static final int[] ixTableAr;
   public static final int[] ringsOfDueling;
   public static final int[] ixTableAt;
   public static final int[] ixTableAu;
   public static final int[] ixTableAv;
   public static final int[] amuletsOfGlory;
   public static final int[] prayerPotions;
   public static final int[] ixTableAy;
   public static final int[] ixTableAz;
   public static final int[] staminaPotions;
   public static final int[] ixTableBb;
   public static final int[] ixTableBc;
   public static final int[] ixTableBd;
   public static final int[] ixTableBe;
   public static final int[] burningAmulets;
   public static final int[] ixTableBg;
   public static final int[] ixTableBh;
   public static final int[] ixTableBi;
   public static final int[] ixTableBj;
   public static final int[] ringsOfWealth;
   public static final int[] ixTableBl;
   public static final int[] ixTableBm;
   /**
    * Private scratch array shared by initRawValues and the static initializer. It still holds all
    * 129 values after loading because nothing clears it.
    */
   private static int[] rawValues;

   // Fills the lookup table that every constant and table below is read from.
   private static void initRawValues() {
      // The entries run from 0 to 128 and each index is assigned exactly once below. Any entry
      // missed here would silently read as 0 in the initializer.
      rawValues = new int[129];
      // An expression of the form ~a & b keeps the bits of b that are clear in a. It uses only int
      // literals, so the result is the same on every run.
      rawValues[0] = ~8708 & 13239;
      // The form -(~a & b) & (~c & d) negates the first masked value in two's complement and then
      // ANDs it with the second masked value.
      rawValues[1] = -(~7452 & 15741) & (~17424 & 32765);
      rawValues[2] = -(~8368 & 28405) & (~128 & 24319);
      rawValues[3] = ~4146 & 16126;
      rawValues[4] = ~29121 & 30711;
      rawValues[5] = ~27682 & 31850;
      rawValues[6] = -(~10418 & 11699) & (~8192 & 30655);
      // The two XORs give the same value: 7 ^ 92 = 91 and 225 ^ 186 = 91, so 91 & ~91 = 0. This
      // entry is slot index 0 for every table below.
      rawValues[7] = (7 ^ 92) & ~(225 ^ 186);
      rawValues[8] = ~8484 & 31031;
      rawValues[9] = -(~28712 & 31279) & (~8192 & 32575);
      rawValues[10] = -(~8224 & 25971) & (~8321 & 32763);
      rawValues[11] = -(~25226 & 32415) & (~16514 & 24063);
      rawValues[12] = ~22 & 8031;
      rawValues[13] = -(~18760 & 27101) & (~16386 & 32734);
      rawValues[14] = -(~17610 & 32207) & (~83 & 16383);
      // Because ~0 has all bits set, the right-hand AND leaves 23935 unchanged. The same holds
      // wherever ~0 appears below.
      rawValues[15] = -(~9905 & 12021) & (~0 & 23935);
      rawValues[16] = ~104 & 13038;
      rawValues[17] = -(~1872 & 24529) & (~8193 & 32703);
      rawValues[18] = ~16768 & 29692;
      rawValues[19] = -(~9734 & 30223) & (~8192 & 32761);
      rawValues[20] = ~24752 & 32759;
      rawValues[21] = -(~2052 & 23564) & (~0 & 24063);
      rawValues[22] = -(~8746 & 28603) & (~544 & 24566);
      rawValues[23] = 4 ^ 52 ^ (96 ^ 113);
      rawValues[24] = ~361 & 22911;
      rawValues[25] = ~28224 & 32758;
      rawValues[26] = -(~1280 & 21813) & (~1 & 32511);
      rawValues[27] = ~16768 & 29694;
      rawValues[28] = ~26688 & 27460;
      rawValues[29] = ~2752 & 24568;
      rawValues[30] = ~268 & 12286;
      rawValues[31] = ~8197 & 16207;
      rawValues[32] = -(~18816 & 31211) & (~16513 & 30447);
      rawValues[33] = ~1729 & 5885;
      rawValues[34] = ~16644 & 28661;
      rawValues[35] = -(~2768 & 27377) & (~0 & 32621);
      // String lengths give 3, 1 and 2 for entries 36, 37 and 38. These serve as slot indices 3, 1
      // and 2, and entry 36 is also the size of the three-slot tables.
      rawValues[36] = "   ".length();
      rawValues[37] = " ".length();
      rawValues[38] = "  ".length();
      // 57 ^ 49 = 8. This is the size of ringsOfDueling and the last slot index of ixTableAt.
      rawValues[39] = 57 ^ 49;
      rawValues[40] = -(~16580 & 30405) & (~4 & 16382);
      rawValues[41] = -(~17760 & 30561) & (~17408 & 32766);
      rawValues[42] = ~25056 & 27616;
      // 133 ^ 129 = 4. This is the size of every four-slot table and slot index 4 in the larger
      // ones.
      rawValues[43] = 133 ^ 129;
      rawValues[44] = ~25640 & 28202;
      // Addition and subtraction bind tighter than ^, so this evaluates as (28+98-7+30) ^
      // (16+45-45+128) = 149 ^ 144 = 5. It is used as slot index 5 and as the size of the
      // five-slot tables.
      rawValues[45] = 28 + 98 - 7 + 30 ^ 16 + 45 - 45 + 128;
      rawValues[46] = -(~1124 & 21759) & (~1121 & 24319);
      // 174 ^ 168 = 6, used as slot index 6 and as the size of amuletsOfGlory.
      rawValues[47] = 174 ^ 168;
      rawValues[48] = ~29697 & 32253;
      // 135 ^ 128 = 7, used as slot index 7.
      rawValues[49] = 135 ^ 128;
      rawValues[50] = ~29040 & 31606;
      // 76 ^ 69 = 9, the size of ixTableAt.
      rawValues[51] = 76 ^ 69;
      rawValues[52] = -(~770 & 29667) & (~18 & 32767);
      rawValues[53] = ~4112 & 7967;
      rawValues[54] = ~12518 & 16375;
      rawValues[55] = ~4168 & 8027;
      rawValues[56] = ~12384 & 16245;
      rawValues[57] = ~128 & 3991;
      rawValues[58] = ~20706 & 24571;
      rawValues[59] = ~8416 & 12283;
      rawValues[60] = ~18720 & 28459;
      rawValues[61] = -(~9302 & 11735) & (~112 & 12285);
      rawValues[62] = -(~10288 & 31217) & (~2064 & 32735);
      rawValues[63] = ~18432 & 28177;
      rawValues[64] = -(~1608 & 26367) & (~2056 & 32766);
      rawValues[65] = ~2227 & 8183;
      rawValues[66] = ~152 & 6110;
      rawValues[67] = -(~4930 & 23531) & (~16 & 24570);
      rawValues[68] = ~16647 & 18359;
      rawValues[69] = ~2369 & 4079;
      rawValues[70] = -(~389 & 31127) & (~258 & 32703);
      rawValues[71] = -(~164 & 31205) & (~20 & 32766);
      rawValues[72] = ~16659 & 28635;
      rawValues[73] = -(~9602 & 13803) & (~26113 & 32747);
      // This entry and the next two are plain sums of literals, evaluated left to right;
      // subtracting a negative literal adds it.
      rawValues[74] = 3 + 67 - -14 + 55;
      rawValues[75] = 116 + 51 - 115 + 89;
      rawValues[76] = 81 + 93 - 66 + 35;
      rawValues[77] = -(~12628 & 30581) & (~2048 & 32695);
      rawValues[78] = ~3168 & 15865;
      rawValues[79] = -(~3332 & 3909) & (~32 & 13307);
      rawValues[80] = ~18530 & 31231;
      rawValues[81] = ~2564 & 15189;
      rawValues[82] = ~18468 & 31095;
      rawValues[83] = -(~24906 & 27083) & (~1058 & 15863);
      rawValues[84] = -(~290 & 4011) & (~32 & 16383);
      rawValues[85] = -(~4912 & 30520) & (~32 & 28655);
      rawValues[86] = -(~16641 & 30007) & (~0 & 16383);
      // Here the first factor is the negation of an XOR of two literals, not of a masked value.
      rawValues[87] = -(169 ^ 186) & (~13313 & 16351);
      rawValues[88] = ~17456 & 20478;
      rawValues[89] = -(~4000 & 32679) & (~1 & 31687);
      rawValues[90] = ~1033 & 4043;
      rawValues[91] = ~20505 & 23517;
      rawValues[92] = -(~18524 & 26749) & (~17 & 11255);
      rawValues[93] = -(~16918 & 26359) & (~0 & 16125);
      rawValues[94] = -(~2846 & 27647) & (~1280 & 32767);
      rawValues[95] = ~260 & 6949;
      rawValues[96] = -(~4102 & 4495) & (~1028 & 8111);
      rawValues[97] = -(~16432 & 29757) & (~35 & 16383);
      rawValues[98] = ~4 & 3030;
      rawValues[99] = ~17450 & 20478;
      rawValues[100] = -(~9041 & 13179) & (~24576 & 31743);
      rawValues[101] = -(~3286 & 11735) & (~16 & 29630);
      rawValues[102] = ~0 & 21169;
      rawValues[103] = ~9284 & 30455;
      rawValues[104] = ~11274 & 32447;
      rawValues[105] = -(~6916 & 8013) & (~256 & 22527);
      rawValues[106] = -(~2435 & 23543) & (~0 & 23551);
      // The parentheses force each XOR to be computed before the sums, the reverse of the default
      // precedence seen in entry 45.
      rawValues[107] = (125 ^ 84) + (197 ^ 163) - (57 ^ 103) + (87 ^ 47);
      rawValues[108] = 160 + 40 - 45 + 16;
      rawValues[109] = 121 + 155 - 140 + 37;
      rawValues[110] = -(~19714 & 32086) & (~512 & 15323);
      rawValues[111] = (212 ^ 199) + (68 ^ 18) - -(181 ^ 164) + (2 ^ 33);
      rawValues[112] = 152 + 154 - 256 + 109;
      rawValues[113] = 65 + 111 - 103 + 88;
      rawValues[114] = ~30218 & 32654;
      rawValues[115] = (140 ^ 165) + (25 ^ 12) - (152 ^ 173) + (22 + 83 - -21 + 10);
      rawValues[116] = 3 + 84 - -60 + 0;
      rawValues[117] = 94 + 49 - 132 + 138;
      rawValues[118] = -(~15564 & 31966) & (~4128 & 32511);
      rawValues[119] = ~4139 & 16123;
      rawValues[120] = ~20517 & 32503;
      rawValues[121] = -(~12376 & 29020) & (~4128 & 32759);
      rawValues[122] = -(~384 & 12700) & (~16388 & 31743);
      rawValues[123] = -(~17092 & 18118) & (~20480 & 24547);
      rawValues[124] = ~4098 & 7142;
      rawValues[125] = ~8512 & 32245;
      rawValues[126] = -(~14452 & 14716) & (~0 & 23999);
      rawValues[127] = ~64 & 23803;
      rawValues[128] = ~8768 & 32510;
   }

   static {
      // This call must come first, because every assignment below reads rawValues, which stays
      // null until initRawValues runs.
      initRawValues();
      ixValueAmm = rawValues[0];
      ixValueAu = rawValues[1];
      ixValueAq = rawValues[2];
      ixValueAp = rawValues[3];
      ixValueA = rawValues[4];
      ixValueAz = rawValues[5];
      ixValueAa = rawValues[6];
      ixValueAb = rawValues[7];
      ixValueAm = rawValues[8];
      ixValueAe = rawValues[9];
      ixValueAs = rawValues[10];
      ixValueAbQ = rawValues[11];
      ixValueAi = rawValues[12];
      ixValueAk = rawValues[13];
      ixValueAc = rawValues[14];
      ixValueAf = rawValues[15];
      ixValueAl2 = rawValues[16];
      ixValueAr = rawValues[17];
      ixValueAj2 = rawValues[18];
      ixValueAg = rawValues[19];
      ixValueAh = rawValues[20];
      ixValueAo2 = rawValues[21];
      ixValueAv = rawValues[22];
      ixValueAp2 = rawValues[23];
      ixValueAn = rawValues[24];
      ixValueAn2 = rawValues[25];
      ixValueAo = rawValues[26];
      ixValueAk2 = rawValues[27];
      ixValueAt = rawValues[28];
      ixValueAd = rawValues[29];
      ixValueAi2 = rawValues[30];
      ixValueAj = rawValues[31];
      ixValueAw = rawValues[32];
      ixValueAy = rawValues[33];
      ixValueAhh = rawValues[34];
      ixValueAl = rawValues[35];
      // The variables size and table are reused for each array. Each table gets a fresh allocation
      // and is then published to its field, so reassigning table never alters an array already
      // published.
      int size = rawValues[36];
      int[] table = new int[size];
      // The three slots hold entries 0, 25 and 23, which are the same values as ixValueAmm,
      // ixValueAn2 and ixValueAp2.
      table[rawValues[7]] = rawValues[0];
      table[rawValues[37]] = rawValues[25];
      table[rawValues[38]] = rawValues[23];
      ixTableAr = table;
      size = rawValues[39];
      table = new int[size];
      // Eight slots, 0 through 7, filled from entries 21, 40, 41, 42, 44, 46, 48 and 50. Slot 0
      // equals ixValueAo2 because both read entry 21.
      table[rawValues[7]] = rawValues[21];
      table[rawValues[37]] = rawValues[40];
      table[rawValues[38]] = rawValues[41];
      table[rawValues[36]] = rawValues[42];
      table[rawValues[43]] = rawValues[44];
      table[rawValues[45]] = rawValues[46];
      table[rawValues[47]] = rawValues[48];
      table[rawValues[49]] = rawValues[50];
      ringsOfDueling = table;
      size = rawValues[51];
      table = new int[size];
      // Nine slots, 0 through 8. Slots 7 and 8 both receive entry 59, so the last two elements are
      // equal.
      table[rawValues[7]] = rawValues[52];
      table[rawValues[37]] = rawValues[53];
      table[rawValues[38]] = rawValues[54];
      table[rawValues[36]] = rawValues[55];
      table[rawValues[43]] = rawValues[56];
      table[rawValues[45]] = rawValues[57];
      table[rawValues[47]] = rawValues[58];
      table[rawValues[49]] = rawValues[59];
      table[rawValues[39]] = rawValues[59];
      ixTableAt = table;
      size = rawValues[43];
      table = new int[size];
      // Four slots, 0 to 3, from entries 60 to 63. ixTableAv below follows the same layout with
      // entries 64 to 67.
      table[rawValues[7]] = rawValues[60];
      table[rawValues[37]] = rawValues[61];
      table[rawValues[38]] = rawValues[62];
      table[rawValues[36]] = rawValues[63];
      ixTableAu = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[64];
      table[rawValues[37]] = rawValues[65];
      table[rawValues[38]] = rawValues[66];
      table[rawValues[36]] = rawValues[67];
      ixTableAv = table;
      size = rawValues[47];
      table = new int[size];
      // Six slots, 0 to 5. Slot 4 reuses entry 26, so it matches ixValueAo.
      table[rawValues[7]] = rawValues[68];
      table[rawValues[37]] = rawValues[69];
      table[rawValues[38]] = rawValues[70];
      table[rawValues[36]] = rawValues[71];
      table[rawValues[43]] = rawValues[26];
      table[rawValues[45]] = rawValues[72];
      amuletsOfGlory = table;
      size = rawValues[43];
      table = new int[size];
      // Four slots from entries 73 to 76 in order.
      table[rawValues[7]] = rawValues[73];
      table[rawValues[37]] = rawValues[74];
      table[rawValues[38]] = rawValues[75];
      table[rawValues[36]] = rawValues[76];
      prayerPotions = table;
      size = rawValues[43];
      table = new int[size];
      // Four slots from entries 77 to 80. ixTableAz below holds the first three of these values in
      // its own separate three-slot array.
      table[rawValues[7]] = rawValues[77];
      table[rawValues[37]] = rawValues[78];
      table[rawValues[38]] = rawValues[79];
      table[rawValues[36]] = rawValues[80];
      ixTableAy = table;
      size = rawValues[36];
      table = new int[size];
      // This array repeats slots 0 to 2 of ixTableAy. Changing entries 77, 78 or 79 changes both
      // tables.
      table[rawValues[7]] = rawValues[77];
      table[rawValues[37]] = rawValues[78];
      table[rawValues[38]] = rawValues[79];
      ixTableAz = table;
      size = rawValues[43];
      table = new int[size];
      // Four slots from entries 81 to 84 in order. The next four tables, ixTableBb to ixTableBe,
      // follow the same pattern with entries 85 to 100.
      table[rawValues[7]] = rawValues[81];
      table[rawValues[37]] = rawValues[82];
      table[rawValues[38]] = rawValues[83];
      table[rawValues[36]] = rawValues[84];
      staminaPotions = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[85];
      table[rawValues[37]] = rawValues[86];
      table[rawValues[38]] = rawValues[87];
      table[rawValues[36]] = rawValues[88];
      ixTableBb = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[89];
      table[rawValues[37]] = rawValues[90];
      table[rawValues[38]] = rawValues[91];
      table[rawValues[36]] = rawValues[92];
      ixTableBc = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[93];
      table[rawValues[37]] = rawValues[94];
      table[rawValues[38]] = rawValues[95];
      table[rawValues[36]] = rawValues[96];
      ixTableBd = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[97];
      table[rawValues[37]] = rawValues[98];
      table[rawValues[38]] = rawValues[99];
      table[rawValues[36]] = rawValues[100];
      ixTableBe = table;
      size = rawValues[45];
      table = new int[size];
      // Five slots, 0 to 4, from entries 101 to 105.
      table[rawValues[7]] = rawValues[101];
      table[rawValues[37]] = rawValues[102];
      table[rawValues[38]] = rawValues[103];
      table[rawValues[36]] = rawValues[104];
      table[rawValues[43]] = rawValues[105];
      burningAmulets = table;
      size = rawValues[43];
      table = new int[size];
      // Four slots from entries 106 to 109. ixTableBh and ixTableBi below use entries 110 to 113
      // and 114 to 117 in the same way.
      table[rawValues[7]] = rawValues[106];
      table[rawValues[37]] = rawValues[107];
      table[rawValues[38]] = rawValues[108];
      table[rawValues[36]] = rawValues[109];
      ixTableBg = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[110];
      table[rawValues[37]] = rawValues[111];
      table[rawValues[38]] = rawValues[112];
      table[rawValues[36]] = rawValues[113];
      ixTableBh = table;
      size = rawValues[43];
      table = new int[size];
      table[rawValues[7]] = rawValues[114];
      table[rawValues[37]] = rawValues[115];
      table[rawValues[38]] = rawValues[116];
      table[rawValues[36]] = rawValues[117];
      ixTableBi = table;
      size = rawValues[36];
      table = new int[size];
      // This table is built only from scalar entries 30, 34 and 19, so its slots match ixValueAi2,
      // ixValueAhh and ixValueAg.
      table[rawValues[7]] = rawValues[30];
      table[rawValues[37]] = rawValues[34];
      table[rawValues[38]] = rawValues[19];
      ixTableBj = table;
      size = rawValues[45];
      table = new int[size];
      // Five slots. Slot 0 reuses entry 3, which is ixValueAp, and slots 1 to 4 take entries 118
      // to 121.
      table[rawValues[7]] = rawValues[3];
      table[rawValues[37]] = rawValues[118];
      table[rawValues[38]] = rawValues[119];
      table[rawValues[36]] = rawValues[120];
      table[rawValues[43]] = rawValues[121];
      ringsOfWealth = table;
      size = rawValues[36];
      table = new int[size];
      // Three slots from entries 122 to 124.
      table[rawValues[7]] = rawValues[122];
      table[rawValues[37]] = rawValues[123];
      table[rawValues[38]] = rawValues[124];
      ixTableBl = table;
      size = rawValues[43];
      table = new int[size];
      // This last table uses entries 125 to 128, so it is the only reader of the final four
      // entries.
      table[rawValues[7]] = rawValues[125];
      table[rawValues[37]] = rawValues[126];
      table[rawValues[38]] = rawValues[127];
      table[rawValues[36]] = rawValues[128];
      ixTableBm = table;
   }
}
