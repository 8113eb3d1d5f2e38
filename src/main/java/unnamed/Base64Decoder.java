/*
 * Decodes base64 text held in a byte array into raw bytes written to a caller-supplied output
 * array, using one of two 256-entry lookup tables picked by a constructor flag. decode() runs a
 * state machine over the input: a fast loop converts whole groups of four valid digits at once,
 * and a per-character switch handles skipped characters, '=' padding and partial groups. The
 * position inside a group is kept in the state field, and once an error sets it to 6 every later
 * call returns false without reading input. On success the number of bytes written is stored in
 * outputLength.
 */
package unnamed;

public final class Base64Decoder extends Base64Coder {
   // Table values: -1 marks a character to skip, -2 marks the '=' padding character.
   private static final int[] STANDARD_DECODE_TABLE;
   /**
    * Uses the same -1 and -2 markers as the standard table, and is chosen instead of it when the
    * constructor's flags have the bit with value 8 set.
    */
   private static final int[] URL_SAFE_DECODE_TABLE;
   /**
    * Table used by every decode() call of this instance; it is fixed at construction, so one
    * decoder never mixes the two alphabets.
    */
   private final int[] decodeTable;
   // 0-3: position inside a 4-character group, 4-5: after padding, 6: error.
   private int state;

   /**
    * The output array is stored as given and filled in place, so the caller must size it for the
    * decoded data. Only the bit with value 8 in flags is read: set, it picks
    * URL_SAFE_DECODE_TABLE; clear, STANDARD_DECODE_TABLE. Decoding starts at state 0, the first
    * character of a group.
    */
   public Base64Decoder(int flags, byte[] output) {
      this.output = output;
      this.decodeTable = (flags & 8) == 0 ? STANDARD_DECODE_TABLE : URL_SAFE_DECODE_TABLE;
      this.state = 0;
   }

   /**
    * Decodes input[offset, offset + length) and returns true if the text is well formed, or false
    * on the first malformed character or a bad ending. Bytes are written to output from index 0 on
    * each call, up to three for every four digits, and outputLength is set only on success. After
    * an error the state field stays 6, so a new instance is needed to decode again.
    */
   public final boolean decode(byte[] input, int offset, int length) {
      // State 6 is sticky: nothing is read and false is returned.
      if(this.state != 6) {
         int end = length + offset;
         // The loop works on local copies of the fields and writes state back only at the end or
         // on error, so an exception such as an output array that is too small leaves the field
         // unchanged.
         int state = this.state;
         // value gains 6 bits per digit; after four digits it holds 24 bits, which is three bytes.
         int value = 0;
         int outIndex = 0;
         byte[] output = this.output;
         int[] decodeTable = this.decodeTable;

         while(offset < end) {
            // The fast path runs only at the start of a group, because it overwrites value and
            // would lose a part-filled group.
            if(state == 0) {
               // Fast path: decode whole 4-character groups that contain no skipped or padding characters.
               for(; offset + 4 <= end; offset += 4) {
                  // Each table entry is either 0-63 or negative, and a negative entry keeps the
                  // sign bit set through the shift and the OR, so value < 0 exactly when any of
                  // the four characters is a skipped or padding character. Example: digits 19, 22,
                  // 5, 46 give 19<<18 | 22<<12 | 5<<6 | 46 = 5071214.
                  value = decodeTable[input[offset] & 255] << 18 | decodeTable[input[offset + 1] & 255] << 12
                        | decodeTable[input[offset + 2] & 255] << 6 | decodeTable[input[offset + 3] & 255];
                  // offset is not advanced, so the switch below re-reads this group from its first
                  // character.
                  if(value < 0) {
                     break;
                  }
                  // Bytes go out high to low, and each cast keeps only the low 8 bits: 5071214
                  // splits into 77 (value >> 16), 97 (value >> 8) and 110 (value).
                  output[outIndex + 2] = (byte)value;
                  output[outIndex + 1] = (byte)(value >> 8);
                  output[outIndex] = (byte)(value >> 16);
                  outIndex += 3;
               }
               // All input was consumed by whole groups; leaving here keeps the switch from
               // reading input[end].
               if(offset >= end) {
                  break;
               }
            }

            // next is where reading resumes after this one character. Cases that consume a digit
            // or padding set offset themselves and continue, while cases that break fall through
            // to offset = next at the bottom of the loop.
            int next = offset + 1;
            // The & 255 turns the signed byte into 0-255, so any input byte is a valid index into
            // the 256-entry table.
            int digit = decodeTable[input[offset] & 255];
            switch(state) {
            // States 0 and 1 accept only digits or skipped characters. Padding this early is an
            // error, because a group needs at least two digits to yield a byte, and a -1 entry is
            // skipped without changing state.
            case 0:
               if(digit >= 0) {
                  state++;
                  value = digit;
                  offset = next;
                  continue;
               }
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            case 1:
               if(digit >= 0) {
                  value = value << 6 | digit;
                  state++;
                  offset = next;
                  continue;
               }
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            case 2:
               if(digit >= 0) {
                  value = value << 6 | digit;
                  state++;
                  offset = next;
                  continue;
               }
               // Padding after two digits: value holds 12 bits, and its top 8 form one byte while
               // the low 4 are dropped. For example, digits 19 and 22 give value 1238, and 1238 >>
               // 4 = 77. State 4 then requires a second '='.
               if(digit == -2) {
                  output[outIndex] = (byte)(value >> 4);
                  state = 4;
                  outIndex++;
                  offset = next;
                  continue;
               }
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            case 3:
               // The fourth digit completes the group the same way the fast path does, and state
               // goes back to 0 so the next turn of the loop may use the fast path again.
               if(digit >= 0) {
                  value = value << 6 | digit;
                  output[outIndex + 2] = (byte)value;
                  output[outIndex + 1] = (byte)(value >> 8);
                  output[outIndex] = (byte)(value >> 16);
                  outIndex += 3;
                  state = 0;
                  offset = next;
                  continue;
               }
               // Padding after three digits: the 18 bits hold two bytes plus 2 dropped bits, taken
               // as value >> 10 and value >> 2. For example, digits 19, 22, 5 give 79237, which
               // yields 77 and 97. State 5 then allows only skipped characters.
               if(digit == -2) {
                  output[outIndex + 1] = (byte)(value >> 2);
                  output[outIndex] = (byte)(value >> 10);
                  outIndex += 2;
                  state = 5;
                  offset = next;
                  continue;
               }
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            // State 4 needs the second '=' of a two-digit group; a digit here is an error.
            case 4:
               if(digit == -2) {
                  state++;
                  offset = next;
                  continue;
               }
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            // After complete padding only skipped characters may follow; a digit or a further '='
            // is an error.
            case 5:
               if(digit != -1) {
                  this.state = 6;
                  return false;
               }
               break;
            // The local state stays within 0-5, so this branch is not taken.
            default:
               break;
            }
            // Reached by a skipped character, which is consumed without touching state or value.
            offset = next;
         }

         // Checks how the input ended. State 1 is a lone digit with only 6 bits, too few for a
         // byte, so it fails. States 2 and 3 are unpadded tails that emit 1 or 2 bytes just as
         // padding would. State 4 is a single '=' where two were required. States 0 and 5 end
         // cleanly.
         switch(state) {
         case 1:
            this.state = 6;
            return false;
         case 2:
            output[outIndex] = (byte)(value >> 4);
            outIndex++;
            break;
         // Same split as padding after three digits: the high byte comes from value >> 10 and the
         // low byte from value >> 2.
         case 3: {
            int second = outIndex + 1;
            output[outIndex] = (byte)(value >> 10);
            outIndex = second + 1;
            output[second] = (byte)(value >> 2);
            break;
         }
         case 4:
            this.state = 6;
            return false;
         default:
            break;
         }

         // outputLength counts the bytes written from index 0 in this call: for example, 3 for
         // four digits, or 4 for six unpadded digits.
         this.state = state;
         this.outputLength = outIndex;
         return true;
      }

      return false;
   }

   static {
      // Standard table: each byte value 0-255 maps to a digit 0-63, to -1 (skipped) or to -2
      // (padding), so decode() needs no range check beyond the & 255 mask. Index 65 is never
      // assigned and keeps the array default 0, which decode() reads as digit 0.
      int[] table = new int[256];
      table[0] = -1;
      table[1] = -1;
      table[2] = -1;
      table[3] = -1;
      table[4] = -1;
      table[5] = -1;
      table[6] = -1;
      table[7] = -1;
      table[8] = -1;
      table[9] = -1;
      table[10] = -1;
      table[11] = -1;
      table[12] = -1;
      table[13] = -1;
      table[14] = -1;
      table[15] = -1;
      table[16] = -1;
      table[17] = -1;
      table[18] = -1;
      table[19] = -1;
      table[20] = -1;
      table[21] = -1;
      table[22] = -1;
      table[23] = -1;
      table[24] = -1;
      table[25] = -1;
      table[26] = -1;
      table[27] = -1;
      table[28] = -1;
      table[29] = -1;
      table[30] = -1;
      table[31] = -1;
      table[32] = -1;
      table[33] = -1;
      table[34] = -1;
      table[35] = -1;
      table[36] = -1;
      table[37] = -1;
      table[38] = -1;
      table[39] = -1;
      table[40] = -1;
      table[41] = -1;
      table[42] = -1;
      table[43] = 62;
      table[44] = -1;
      table[45] = -1;
      table[46] = -1;
      table[47] = 63;
      table[48] = 52;
      table[49] = 53;
      table[50] = 54;
      table[51] = 55;
      table[52] = 56;
      table[53] = 57;
      table[54] = 58;
      table[55] = 59;
      table[56] = 60;
      table[57] = 61;
      table[58] = -1;
      table[59] = -1;
      table[60] = -1;
      table[61] = -2;
      table[62] = -1;
      table[63] = -1;
      table[64] = -1;
      table[66] = 1;
      table[67] = 2;
      table[68] = 3;
      table[69] = 4;
      table[70] = 5;
      table[71] = 6;
      table[72] = 7;
      table[73] = 8;
      table[74] = 9;
      table[75] = 10;
      table[76] = 11;
      table[77] = 12;
      table[78] = 13;
      table[79] = 14;
      table[80] = 15;
      table[81] = 16;
      table[82] = 17;
      table[83] = 18;
      table[84] = 19;
      table[85] = 20;
      table[86] = 21;
      table[87] = 22;
      table[88] = 23;
      table[89] = 24;
      table[90] = 25;
      table[91] = -1;
      table[92] = -1;
      table[93] = -1;
      table[94] = -1;
      table[95] = -1;
      table[96] = -1;
      table[97] = 26;
      table[98] = 27;
      table[99] = 28;
      table[100] = 29;
      table[101] = 30;
      table[102] = 31;
      table[103] = 32;
      table[104] = 33;
      table[105] = 34;
      table[106] = 35;
      table[107] = 36;
      table[108] = 37;
      table[109] = 38;
      table[110] = 39;
      table[111] = 40;
      table[112] = 41;
      table[113] = 42;
      table[114] = 43;
      table[115] = 44;
      table[116] = 45;
      table[117] = 46;
      table[118] = 47;
      table[119] = 48;
      table[120] = 49;
      table[121] = 50;
      table[122] = 51;
      table[123] = -1;
      table[124] = -1;
      table[125] = -1;
      table[126] = -1;
      table[127] = -1;
      table[128] = -1;
      table[129] = -1;
      table[130] = -1;
      table[131] = -1;
      table[132] = -1;
      table[133] = -1;
      table[134] = -1;
      table[135] = -1;
      table[136] = -1;
      table[137] = -1;
      table[138] = -1;
      table[139] = -1;
      table[140] = -1;
      table[141] = -1;
      table[142] = -1;
      table[143] = -1;
      table[144] = -1;
      table[145] = -1;
      table[146] = -1;
      table[147] = -1;
      table[148] = -1;
      table[149] = -1;
      table[150] = -1;
      table[151] = -1;
      table[152] = -1;
      table[153] = -1;
      table[154] = -1;
      table[155] = -1;
      table[156] = -1;
      table[157] = -1;
      table[158] = -1;
      table[159] = -1;
      table[160] = -1;
      table[161] = -1;
      table[162] = -1;
      table[163] = -1;
      table[164] = -1;
      table[165] = -1;
      table[166] = -1;
      table[167] = -1;
      table[168] = -1;
      table[169] = -1;
      table[170] = -1;
      table[171] = -1;
      table[172] = -1;
      table[173] = -1;
      table[174] = -1;
      table[175] = -1;
      table[176] = -1;
      table[177] = -1;
      table[178] = -1;
      table[179] = -1;
      table[180] = -1;
      table[181] = -1;
      table[182] = -1;
      table[183] = -1;
      table[184] = -1;
      table[185] = -1;
      table[186] = -1;
      table[187] = -1;
      table[188] = -1;
      table[189] = -1;
      table[190] = -1;
      table[191] = -1;
      table[192] = -1;
      table[193] = -1;
      table[194] = -1;
      table[195] = -1;
      table[196] = -1;
      table[197] = -1;
      table[198] = -1;
      table[199] = -1;
      table[200] = -1;
      table[201] = -1;
      table[202] = -1;
      table[203] = -1;
      table[204] = -1;
      table[205] = -1;
      table[206] = -1;
      table[207] = -1;
      table[208] = -1;
      table[209] = -1;
      table[210] = -1;
      table[211] = -1;
      table[212] = -1;
      table[213] = -1;
      table[214] = -1;
      table[215] = -1;
      table[216] = -1;
      table[217] = -1;
      table[218] = -1;
      table[219] = -1;
      table[220] = -1;
      table[221] = -1;
      table[222] = -1;
      table[223] = -1;
      table[224] = -1;
      table[225] = -1;
      table[226] = -1;
      table[227] = -1;
      table[228] = -1;
      table[229] = -1;
      table[230] = -1;
      table[231] = -1;
      table[232] = -1;
      table[233] = -1;
      table[234] = -1;
      table[235] = -1;
      table[236] = -1;
      table[237] = -1;
      table[238] = -1;
      table[239] = -1;
      table[240] = -1;
      table[241] = -1;
      table[242] = -1;
      table[243] = -1;
      table[244] = -1;
      table[245] = -1;
      table[246] = -1;
      table[247] = -1;
      table[248] = -1;
      table[249] = -1;
      table[250] = -1;
      table[251] = -1;
      table[252] = -1;
      table[253] = -1;
      table[254] = -1;
      table[255] = -1;
      STANDARD_DECODE_TABLE = table;
      // URL-safe table: identical to the standard one, except that the two byte values that decode
      // to 62 and 63 there are -1 here, and two other byte values take those digits instead.
      int[] urlSafeTable = new int[256];
      urlSafeTable[0] = -1;
      urlSafeTable[1] = -1;
      urlSafeTable[2] = -1;
      urlSafeTable[3] = -1;
      urlSafeTable[4] = -1;
      urlSafeTable[5] = -1;
      urlSafeTable[6] = -1;
      urlSafeTable[7] = -1;
      urlSafeTable[8] = -1;
      urlSafeTable[9] = -1;
      urlSafeTable[10] = -1;
      urlSafeTable[11] = -1;
      urlSafeTable[12] = -1;
      urlSafeTable[13] = -1;
      urlSafeTable[14] = -1;
      urlSafeTable[15] = -1;
      urlSafeTable[16] = -1;
      urlSafeTable[17] = -1;
      urlSafeTable[18] = -1;
      urlSafeTable[19] = -1;
      urlSafeTable[20] = -1;
      urlSafeTable[21] = -1;
      urlSafeTable[22] = -1;
      urlSafeTable[23] = -1;
      urlSafeTable[24] = -1;
      urlSafeTable[25] = -1;
      urlSafeTable[26] = -1;
      urlSafeTable[27] = -1;
      urlSafeTable[28] = -1;
      urlSafeTable[29] = -1;
      urlSafeTable[30] = -1;
      urlSafeTable[31] = -1;
      urlSafeTable[32] = -1;
      urlSafeTable[33] = -1;
      urlSafeTable[34] = -1;
      urlSafeTable[35] = -1;
      urlSafeTable[36] = -1;
      urlSafeTable[37] = -1;
      urlSafeTable[38] = -1;
      urlSafeTable[39] = -1;
      urlSafeTable[40] = -1;
      urlSafeTable[41] = -1;
      urlSafeTable[42] = -1;
      urlSafeTable[43] = -1;
      urlSafeTable[44] = -1;
      urlSafeTable[45] = 62;
      urlSafeTable[46] = -1;
      urlSafeTable[47] = -1;
      urlSafeTable[48] = 52;
      urlSafeTable[49] = 53;
      urlSafeTable[50] = 54;
      urlSafeTable[51] = 55;
      urlSafeTable[52] = 56;
      urlSafeTable[53] = 57;
      urlSafeTable[54] = 58;
      urlSafeTable[55] = 59;
      urlSafeTable[56] = 60;
      urlSafeTable[57] = 61;
      urlSafeTable[58] = -1;
      urlSafeTable[59] = -1;
      urlSafeTable[60] = -1;
      urlSafeTable[61] = -2;
      urlSafeTable[62] = -1;
      urlSafeTable[63] = -1;
      urlSafeTable[64] = -1;
      urlSafeTable[66] = 1;
      urlSafeTable[67] = 2;
      urlSafeTable[68] = 3;
      urlSafeTable[69] = 4;
      urlSafeTable[70] = 5;
      urlSafeTable[71] = 6;
      urlSafeTable[72] = 7;
      urlSafeTable[73] = 8;
      urlSafeTable[74] = 9;
      urlSafeTable[75] = 10;
      urlSafeTable[76] = 11;
      urlSafeTable[77] = 12;
      urlSafeTable[78] = 13;
      urlSafeTable[79] = 14;
      urlSafeTable[80] = 15;
      urlSafeTable[81] = 16;
      urlSafeTable[82] = 17;
      urlSafeTable[83] = 18;
      urlSafeTable[84] = 19;
      urlSafeTable[85] = 20;
      urlSafeTable[86] = 21;
      urlSafeTable[87] = 22;
      urlSafeTable[88] = 23;
      urlSafeTable[89] = 24;
      urlSafeTable[90] = 25;
      urlSafeTable[91] = -1;
      urlSafeTable[92] = -1;
      urlSafeTable[93] = -1;
      urlSafeTable[94] = -1;
      urlSafeTable[95] = 63;
      urlSafeTable[96] = -1;
      urlSafeTable[97] = 26;
      urlSafeTable[98] = 27;
      urlSafeTable[99] = 28;
      urlSafeTable[100] = 29;
      urlSafeTable[101] = 30;
      urlSafeTable[102] = 31;
      urlSafeTable[103] = 32;
      urlSafeTable[104] = 33;
      urlSafeTable[105] = 34;
      urlSafeTable[106] = 35;
      urlSafeTable[107] = 36;
      urlSafeTable[108] = 37;
      urlSafeTable[109] = 38;
      urlSafeTable[110] = 39;
      urlSafeTable[111] = 40;
      urlSafeTable[112] = 41;
      urlSafeTable[113] = 42;
      urlSafeTable[114] = 43;
      urlSafeTable[115] = 44;
      urlSafeTable[116] = 45;
      urlSafeTable[117] = 46;
      urlSafeTable[118] = 47;
      urlSafeTable[119] = 48;
      urlSafeTable[120] = 49;
      urlSafeTable[121] = 50;
      urlSafeTable[122] = 51;
      urlSafeTable[123] = -1;
      urlSafeTable[124] = -1;
      urlSafeTable[125] = -1;
      urlSafeTable[126] = -1;
      urlSafeTable[127] = -1;
      urlSafeTable[128] = -1;
      urlSafeTable[129] = -1;
      urlSafeTable[130] = -1;
      urlSafeTable[131] = -1;
      urlSafeTable[132] = -1;
      urlSafeTable[133] = -1;
      urlSafeTable[134] = -1;
      urlSafeTable[135] = -1;
      urlSafeTable[136] = -1;
      urlSafeTable[137] = -1;
      urlSafeTable[138] = -1;
      urlSafeTable[139] = -1;
      urlSafeTable[140] = -1;
      urlSafeTable[141] = -1;
      urlSafeTable[142] = -1;
      urlSafeTable[143] = -1;
      urlSafeTable[144] = -1;
      urlSafeTable[145] = -1;
      urlSafeTable[146] = -1;
      urlSafeTable[147] = -1;
      urlSafeTable[148] = -1;
      urlSafeTable[149] = -1;
      urlSafeTable[150] = -1;
      urlSafeTable[151] = -1;
      urlSafeTable[152] = -1;
      urlSafeTable[153] = -1;
      urlSafeTable[154] = -1;
      urlSafeTable[155] = -1;
      urlSafeTable[156] = -1;
      urlSafeTable[157] = -1;
      urlSafeTable[158] = -1;
      urlSafeTable[159] = -1;
      urlSafeTable[160] = -1;
      urlSafeTable[161] = -1;
      urlSafeTable[162] = -1;
      urlSafeTable[163] = -1;
      urlSafeTable[164] = -1;
      urlSafeTable[165] = -1;
      urlSafeTable[166] = -1;
      urlSafeTable[167] = -1;
      urlSafeTable[168] = -1;
      urlSafeTable[169] = -1;
      urlSafeTable[170] = -1;
      urlSafeTable[171] = -1;
      urlSafeTable[172] = -1;
      urlSafeTable[173] = -1;
      urlSafeTable[174] = -1;
      urlSafeTable[175] = -1;
      urlSafeTable[176] = -1;
      urlSafeTable[177] = -1;
      urlSafeTable[178] = -1;
      urlSafeTable[179] = -1;
      urlSafeTable[180] = -1;
      urlSafeTable[181] = -1;
      urlSafeTable[182] = -1;
      urlSafeTable[183] = -1;
      urlSafeTable[184] = -1;
      urlSafeTable[185] = -1;
      urlSafeTable[186] = -1;
      urlSafeTable[187] = -1;
      urlSafeTable[188] = -1;
      urlSafeTable[189] = -1;
      urlSafeTable[190] = -1;
      urlSafeTable[191] = -1;
      urlSafeTable[192] = -1;
      urlSafeTable[193] = -1;
      urlSafeTable[194] = -1;
      urlSafeTable[195] = -1;
      urlSafeTable[196] = -1;
      urlSafeTable[197] = -1;
      urlSafeTable[198] = -1;
      urlSafeTable[199] = -1;
      urlSafeTable[200] = -1;
      urlSafeTable[201] = -1;
      urlSafeTable[202] = -1;
      urlSafeTable[203] = -1;
      urlSafeTable[204] = -1;
      urlSafeTable[205] = -1;
      urlSafeTable[206] = -1;
      urlSafeTable[207] = -1;
      urlSafeTable[208] = -1;
      urlSafeTable[209] = -1;
      urlSafeTable[210] = -1;
      urlSafeTable[211] = -1;
      urlSafeTable[212] = -1;
      urlSafeTable[213] = -1;
      urlSafeTable[214] = -1;
      urlSafeTable[215] = -1;
      urlSafeTable[216] = -1;
      urlSafeTable[217] = -1;
      urlSafeTable[218] = -1;
      urlSafeTable[219] = -1;
      urlSafeTable[220] = -1;
      urlSafeTable[221] = -1;
      urlSafeTable[222] = -1;
      urlSafeTable[223] = -1;
      urlSafeTable[224] = -1;
      urlSafeTable[225] = -1;
      urlSafeTable[226] = -1;
      urlSafeTable[227] = -1;
      urlSafeTable[228] = -1;
      urlSafeTable[229] = -1;
      urlSafeTable[230] = -1;
      urlSafeTable[231] = -1;
      urlSafeTable[232] = -1;
      urlSafeTable[233] = -1;
      urlSafeTable[234] = -1;
      urlSafeTable[235] = -1;
      urlSafeTable[236] = -1;
      urlSafeTable[237] = -1;
      urlSafeTable[238] = -1;
      urlSafeTable[239] = -1;
      urlSafeTable[240] = -1;
      urlSafeTable[241] = -1;
      urlSafeTable[242] = -1;
      urlSafeTable[243] = -1;
      urlSafeTable[244] = -1;
      urlSafeTable[245] = -1;
      urlSafeTable[246] = -1;
      urlSafeTable[247] = -1;
      urlSafeTable[248] = -1;
      urlSafeTable[249] = -1;
      urlSafeTable[250] = -1;
      urlSafeTable[251] = -1;
      urlSafeTable[252] = -1;
      urlSafeTable[253] = -1;
      urlSafeTable[254] = -1;
      urlSafeTable[255] = -1;
      URL_SAFE_DECODE_TABLE = urlSafeTable;
   }
}
