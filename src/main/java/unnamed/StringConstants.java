package unnamed;

public final class StringConstants {

   // A one-character string gets its character XORed with 124.
   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();
      char[] result;
      for(result = chars; result.length < 2; result = chars) {
         if(result.length == 0) {
            break;
         }

         result[0] = (char)(result[0] ^ 124);
         break;
      }

      return result;
   }

   // XORs every character with a repeating five-value key and interns the result.
   private static String fromXorChars(char[] value) {
      boolean checkEnd = value.length != 1;
      char[] chars = value;
      int length = value.length;
      int idx = 0;

      while(true) {
         if(checkEnd) {
            if(idx >= length) {
               return new String(chars).intern();
            }

            checkEnd = false;
         } else {
            char key;
            switch(idx % 5) {
            case 0:
               key = 36;
               break;
            case 1:
               key = 5;
               break;
            case 2:
               key = 114;
               break;
            case 3:
               key = 103;
               break;
            default:
               key = 124;
            }

            chars[idx] = (char)(chars[idx] ^ key);
            ++idx;
            checkEnd = true;
         }
      }
   }

   static {
      TEXT_58 = fromXorChars(toXorChars(""));
      TEXT_118 = fromXorChars(toXorChars(""));
      TEXT_60 = fromXorChars(toXorChars(""));
      TEXT_63 = fromXorChars(toXorChars(""));
      TEXT_18 = fromXorChars(toXorChars(""));
      TEXT_55 = fromXorChars(toXorChars(""));
      TEXT_69 = fromXorChars(toXorChars(""));
      TEXT_97 = fromXorChars(toXorChars(""));
      TEXT_43 = fromXorChars(toXorChars(""));
      TEXT_102 = fromXorChars(toXorChars(""));
      TEXT_70 = fromXorChars(toXorChars(""));
      TEXT_64 = fromXorChars(toXorChars(""));
      TEXT_9 = fromXorChars(toXorChars(""));
      TEXT_38 = fromXorChars(toXorChars(""));
      TEXT_88 = fromXorChars(toXorChars(""));
      TEXT_2 = fromXorChars(toXorChars(""));
      TEXT_105 = fromXorChars(toXorChars(""));
      TEXT_16 = fromXorChars(toXorChars(""));
      TEXT_122 = fromXorChars(toXorChars(""));
      TEXT_13 = fromXorChars(toXorChars(""));
      TEXT_11 = fromXorChars(toXorChars(""));
      TEXT_121 = fromXorChars(toXorChars(""));
      TEXT_82 = fromXorChars(toXorChars(""));
      TEXT_57 = fromXorChars(toXorChars(""));
      TEXT_54 = fromXorChars(toXorChars(""));
      TEXT_101 = fromXorChars(toXorChars(""));
      TEXT_48 = fromXorChars(toXorChars(""));
      TEXT_31 = fromXorChars(toXorChars(""));
      TEXT_126 = fromXorChars(toXorChars(""));
      TEXT_24 = fromXorChars(toXorChars(""));
      TEXT_73 = fromXorChars(toXorChars(""));
      TEXT_87 = fromXorChars(toXorChars(""));
      TEXT_78 = fromXorChars(toXorChars(""));
      TEXT_20 = fromXorChars(toXorChars(""));
      TEXT_52 = fromXorChars(toXorChars(""));
      TEXT_49 = fromXorChars(toXorChars(""));
      TEXT_111 = fromXorChars(toXorChars(""));
      TEXT_6 = fromXorChars(toXorChars(""));
      TEXT_127 = fromXorChars(toXorChars(""));
      TEXT_91 = fromXorChars(toXorChars(""));
      TEXT_37 = fromXorChars(toXorChars(""));
      TEXT_5 = fromXorChars(toXorChars(""));
      TEXT_95 = fromXorChars(toXorChars(""));
      TEXT_123 = fromXorChars(toXorChars(""));
      TEXT_56 = fromXorChars(toXorChars(""));
      TEXT_77 = fromXorChars(toXorChars(""));
      TEXT_30 = fromXorChars(toXorChars(""));
      TEXT_81 = fromXorChars(toXorChars(""));
      TEXT_114 = fromXorChars(toXorChars(""));
      TEXT_96 = fromXorChars(toXorChars(""));
      TEXT_19 = fromXorChars(toXorChars(""));
      TEXT_100 = fromXorChars(toXorChars(""));
      TEXT_98 = fromXorChars(toXorChars(""));
      TEXT_40 = fromXorChars(toXorChars(""));
      TEXT_27 = fromXorChars(toXorChars(""));
      TEXT_15 = fromXorChars(toXorChars(""));
      TEXT_26 = fromXorChars(toXorChars(""));
      TEXT_93 = fromXorChars(toXorChars(""));
      TEXT_99 = fromXorChars(toXorChars(""));
      TEXT_28 = fromXorChars(toXorChars(""));
      TEXT_107 = fromXorChars(toXorChars(""));
      TEXT_125 = fromXorChars(toXorChars(""));
      TEXT_116 = fromXorChars(toXorChars(""));
      TEXT_75 = fromXorChars(toXorChars(""));
      TEXT_76 = fromXorChars(toXorChars(""));
      TEXT_92 = fromXorChars(toXorChars(""));
      TEXT_94 = fromXorChars(toXorChars(""));
      TEXT_74 = fromXorChars(toXorChars(""));
      TEXT_79 = fromXorChars(toXorChars(""));
      TEXT_34 = fromXorChars(toXorChars(""));
      TEXT_85 = fromXorChars(toXorChars(""));
      TEXT_86 = fromXorChars(toXorChars(""));
      TEXT_112 = fromXorChars(toXorChars(""));
      TEXT_117 = fromXorChars(toXorChars(""));
      TEXT_68 = fromXorChars(toXorChars(""));
      TEXT_109 = fromXorChars(toXorChars(""));
      TEXT_120 = fromXorChars(toXorChars(""));
      TEXT_4 = fromXorChars(toXorChars(""));
      TEXT_22 = fromXorChars(toXorChars(""));
      TEXT_33 = fromXorChars(toXorChars(""));
      TEXT_106 = fromXorChars(toXorChars(""));
      TEXT_14 = fromXorChars(toXorChars(""));
      TEXT_32 = fromXorChars(toXorChars(""));
      TEXT_44 = fromXorChars(toXorChars(""));
      TEXT_45 = fromXorChars(toXorChars(""));
      TEXT_90 = fromXorChars(toXorChars(""));
      TEXT_89 = fromXorChars(toXorChars(""));
      TEXT_61 = fromXorChars(toXorChars(""));
      TEXT_12 = fromXorChars(toXorChars(""));
      TEXT_51 = fromXorChars(toXorChars(""));
      TEXT_108 = fromXorChars(toXorChars(""));
      TEXT_71 = fromXorChars(toXorChars(""));
      TEXT_25 = fromXorChars(toXorChars(""));
      TEXT_1 = fromXorChars(toXorChars(""));
      TEXT_8 = fromXorChars(toXorChars(""));
      TEXT_103 = fromXorChars(toXorChars(""));
      TEXT_46 = fromXorChars(toXorChars(""));
      TEXT_119 = fromXorChars(toXorChars(""));
      TEXT_35 = fromXorChars(toXorChars(""));
      TEXT_36 = fromXorChars(toXorChars(""));
      TEXT_124 = fromXorChars(toXorChars(""));
      TEXT_10 = fromXorChars(toXorChars(""));
      TEXT_39 = fromXorChars(toXorChars(""));
      TEXT_7 = fromXorChars(toXorChars(""));
      TEXT_72 = fromXorChars(toXorChars(""));
      TEXT_17 = fromXorChars(toXorChars(""));
      TEXT_67 = fromXorChars(toXorChars(""));
      TEXT_84 = fromXorChars(toXorChars(""));
      TEXT_3 = fromXorChars(toXorChars(""));
      TEXT_80 = fromXorChars(toXorChars(""));
      TEXT_62 = fromXorChars(toXorChars(""));
      TEXT_113 = fromXorChars(toXorChars(""));
      TEXT_104 = fromXorChars(toXorChars(""));
      TEXT_41 = fromXorChars(toXorChars(""));
      TEXT_83 = fromXorChars(toXorChars(""));
      TEXT_23 = fromXorChars(toXorChars(""));
      TEXT_59 = fromXorChars(toXorChars(""));
      TEXT_21 = fromXorChars(toXorChars(""));
      TEXT_110 = fromXorChars(toXorChars(""));
      TEXT_65 = fromXorChars(toXorChars(""));
      TEXT_42 = fromXorChars(toXorChars(""));
      TEXT_115 = fromXorChars(toXorChars(""));
      TEXT_47 = fromXorChars(toXorChars(""));
      TEXT_50 = fromXorChars(toXorChars(""));
      TEXT_53 = fromXorChars(toXorChars(""));
   }

   public static final String TEXT_1;
   public static final String TEXT_2;
   public static final String TEXT_3;
   public static final String TEXT_4;
   public static final String TEXT_5;
   public static final String TEXT_6;
   public static final String TEXT_7;
   public static final String TEXT_8;
   public static final String TEXT_9;
   public static final String TEXT_10;
   public static final String TEXT_11;
   public static final String TEXT_12;
   public static final String TEXT_13;
   public static final String TEXT_14;
   public static final String TEXT_15;
   public static final String TEXT_16;
   public static final String TEXT_17;
   public static final String TEXT_18;
   public static final String TEXT_19;
   public static final String TEXT_20;
   public static final String TEXT_21;
   public static final String TEXT_22;
   public static final String TEXT_23;
   public static final String TEXT_24;
   public static final String TEXT_25;
   public static final String TEXT_26;
   public static final String TEXT_27;
   public static final String TEXT_28;
   public static final String TEXT_29 = fromXorChars(toXorChars(""));
   public static final String TEXT_30;
   public static final String TEXT_31;
   public static final String TEXT_32;
   public static final String TEXT_33;
   public static final String TEXT_34;
   public static final String TEXT_35;
   public static final String TEXT_36;
   public static final String TEXT_37;
   public static final String TEXT_38;
   public static final String TEXT_39;
   public static final String TEXT_40;
   public static final String TEXT_41;
   public static final String TEXT_42;
   public static final String TEXT_43;
   public static final String TEXT_44;
   public static final String TEXT_45;
   public static final String TEXT_46;
   public static final String TEXT_47;
   public static final String TEXT_48;
   public static final String TEXT_49;
   public static final String TEXT_50;
   public static final String TEXT_51;
   public static final String TEXT_52;
   public static final String TEXT_53;
   public static final String TEXT_54;
   public static final String TEXT_55;
   public static final String TEXT_56;
   public static final String TEXT_57;
   public static final String TEXT_58;
   public static final String TEXT_59;
   public static final String TEXT_60;
   public static final String TEXT_61;
   public static final String TEXT_62;
   public static final String TEXT_63;
   public static final String TEXT_64;
   public static final String TEXT_65;
   public static final String TEXT_66 = fromXorChars(toXorChars(""));
   public static final String TEXT_67;
   public static final String TEXT_68;
   public static final String TEXT_69;
   public static final String TEXT_70;
   public static final String TEXT_71;
   public static final String TEXT_72;
   public static final String TEXT_73;
   public static final String TEXT_74;
   public static final String TEXT_75;
   public static final String TEXT_76;
   public static final String TEXT_77;
   public static final String TEXT_78;
   public static final String TEXT_79;
   public static final String TEXT_80;
   public static final String TEXT_81;
   public static final String TEXT_82;
   public static final String TEXT_83;
   public static final String TEXT_84;
   public static final String TEXT_85;
   public static final String TEXT_86;
   public static final String TEXT_87;
   public static final String TEXT_88;
   public static final String TEXT_89;
   public static final String TEXT_90;
   public static final String TEXT_91;
   public static final String TEXT_92;
   public static final String TEXT_93;
   public static final String TEXT_94;
   public static final String TEXT_95;
   public static final String TEXT_96;
   public static final String TEXT_97;
   public static final String TEXT_98;
   public static final String TEXT_99;
   public static final String TEXT_100;
   public static final String TEXT_101;
   public static final String TEXT_102;
   public static final String TEXT_103;
   public static final String TEXT_104;
   public static final String TEXT_105;
   public static final String TEXT_106;
   public static final String TEXT_107;
   public static final String TEXT_108;
   public static final String TEXT_109;
   public static final String TEXT_110;
   public static final String TEXT_111;
   public static final String TEXT_112;
   public static final String TEXT_113;
   public static final String TEXT_114;
   public static final String TEXT_115;
   public static final String TEXT_116;
   public static final String TEXT_117;
   public static final String TEXT_118;
   public static final String TEXT_119;
   public static final String TEXT_120;
   public static final String TEXT_121;
   public static final String TEXT_122;
   public static final String TEXT_123;
   public static final String TEXT_124;
   public static final String TEXT_125;
   public static final String TEXT_126;
   public static final String TEXT_127;

   public static final int FLAG_NONE = 0;
   public static final int FLAG_1 = 1;
   public static final int FLAG_2 = 2;
   public static final int FLAG_4 = 4;
   public static final int FLAG_8 = 8;
   public static final int FLAG_16 = 16;
   public static final int FLAG_32 = 32;
   public static final int INDEX_0 = 0;
   public static final int INDEX_1 = 1;
   public static final int INDEX_2 = 2;
   public static final int CODE_MINUS_1 = -1;
   public static final int CODE_1 = 1;
   public static final int CODE_2 = 2;
   public static final int CODE_4 = 4;
   public static final int CODE_MINUS_2 = -2;

}
