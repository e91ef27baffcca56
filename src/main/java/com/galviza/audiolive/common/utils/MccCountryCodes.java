/*
 * Looks up a two-letter country code from a three-digit mobile country code, using one shared
 * static SparseArray with int keys. The array is filled once by the static initializer when the
 * class loads, and class initialization finishes before any thread can read it. Callers use get,
 * so get(262) gives "DE". A code missing from the table, such as 314, gives null, so callers need
 * a null check or get(mcc, fallback). Several codes map to the same country.
 */
package com.galviza.audiolive.common.utils;

import android.util.SparseArray;

public final class MccCountryCodes {
    /**
     * A mapping between MCCs and country codes
     */
    public static final SparseArray<String> mccToCountry = new SparseArray<String>();

    static {
        // The 2xx block covers Europe. Every put uses a larger key than the one before, so each
        // entry lands at the end of SparseArray's sorted key array and nothing has to shift.
        mccToCountry.put(202, "GR");
        mccToCountry.put(204, "NL");
        mccToCountry.put(206, "BE");
        mccToCountry.put(208, "FR");
        mccToCountry.put(212, "MC");
        mccToCountry.put(213, "AD");
        mccToCountry.put(214, "ES");
        mccToCountry.put(216, "HU");
        mccToCountry.put(218, "BA");
        mccToCountry.put(219, "HR");
        mccToCountry.put(220, "RS");
        mccToCountry.put(222, "IT");
        mccToCountry.put(226, "RO");
        mccToCountry.put(228, "CH");
        mccToCountry.put(230, "CZ");
        mccToCountry.put(231, "SK");
        mccToCountry.put(232, "AT");
        mccToCountry.put(234, "GB");
        // Two keys give one value: 234 and 235 both map to "GB".
        mccToCountry.put(235, "GB");
        mccToCountry.put(238, "DK");
        mccToCountry.put(240, "SE");
        mccToCountry.put(242, "NO");
        mccToCountry.put(244, "FI");
        mccToCountry.put(246, "LT");
        mccToCountry.put(247, "LV");
        mccToCountry.put(248, "EE");
        mccToCountry.put(250, "RU");
        mccToCountry.put(255, "UA");
        mccToCountry.put(257, "BY");
        mccToCountry.put(259, "MD");
        mccToCountry.put(260, "PL");
        mccToCountry.put(262, "DE");
        mccToCountry.put(266, "GI");
        mccToCountry.put(268, "PT");
        mccToCountry.put(270, "LU");
        mccToCountry.put(272, "IE");
        mccToCountry.put(274, "IS");
        mccToCountry.put(276, "AL");
        mccToCountry.put(278, "MT");
        mccToCountry.put(280, "CY");
        mccToCountry.put(282, "GE");
        mccToCountry.put(283, "AM");
        mccToCountry.put(284, "BG");
        mccToCountry.put(286, "TR");
        mccToCountry.put(288, "FO");
        // 289 repeats "GE" from 282, another case of two codes for one country.
        mccToCountry.put(289, "GE");
        mccToCountry.put(290, "GL");
        mccToCountry.put(292, "SM");
        mccToCountry.put(293, "SI");
        mccToCountry.put(294, "MK");
        mccToCountry.put(295, "LI");
        mccToCountry.put(297, "ME");
        // The 3xx block covers North America and the Caribbean. Keys 298 to 301 are absent, so get
        // on them returns null.
        mccToCountry.put(302, "CA");
        mccToCountry.put(308, "PM");
        // 310 to 313 and 316 all map to "US". 314 and 315 are absent and return null.
        mccToCountry.put(310, "US");
        mccToCountry.put(311, "US");
        mccToCountry.put(312, "US");
        mccToCountry.put(313, "US");
        mccToCountry.put(316, "US");
        mccToCountry.put(330, "PR");
        mccToCountry.put(334, "MX");
        mccToCountry.put(338, "JM");
        mccToCountry.put(340, "MQ");
        mccToCountry.put(342, "BB");
        mccToCountry.put(344, "AG");
        mccToCountry.put(346, "KY");
        mccToCountry.put(348, "VG");
        mccToCountry.put(350, "BM");
        mccToCountry.put(352, "GD");
        mccToCountry.put(354, "MS");
        mccToCountry.put(356, "KN");
        mccToCountry.put(358, "LC");
        mccToCountry.put(360, "VC");
        mccToCountry.put(362, "AN");
        mccToCountry.put(363, "AW");
        mccToCountry.put(364, "BS");
        mccToCountry.put(365, "AI");
        mccToCountry.put(366, "DM");
        mccToCountry.put(368, "CU");
        mccToCountry.put(370, "DO");
        mccToCountry.put(372, "HT");
        mccToCountry.put(374, "TT");
        mccToCountry.put(376, "TC");
        // The 4xx block covers Asia and the Middle East, starting with 400 for "AZ" and 401 for
        // "KZ".
        mccToCountry.put(400, "AZ");
        mccToCountry.put(401, "KZ");
        mccToCountry.put(402, "BT");
        // 404 and 405 both give "IN", and 406 to 409 are absent.
        mccToCountry.put(404, "IN");
        mccToCountry.put(405, "IN");
        mccToCountry.put(410, "PK");
        mccToCountry.put(412, "AF");
        mccToCountry.put(413, "LK");
        mccToCountry.put(414, "MM");
        mccToCountry.put(415, "LB");
        mccToCountry.put(416, "JO");
        mccToCountry.put(417, "SY");
        mccToCountry.put(418, "IQ");
        mccToCountry.put(419, "KW");
        mccToCountry.put(420, "SA");
        mccToCountry.put(421, "YE");
        mccToCountry.put(422, "OM");
        mccToCountry.put(424, "AE");
        mccToCountry.put(425, "PS");
        mccToCountry.put(426, "BH");
        mccToCountry.put(427, "QA");
        mccToCountry.put(428, "MN");
        mccToCountry.put(429, "NP");
        mccToCountry.put(432, "IR");
        mccToCountry.put(434, "UZ");
        mccToCountry.put(436, "TJ");
        mccToCountry.put(437, "KG");
        mccToCountry.put(438, "TM");
        mccToCountry.put(440, "JP");
        mccToCountry.put(450, "KR");
        mccToCountry.put(452, "VN");
        mccToCountry.put(454, "HK");
        mccToCountry.put(455, "MO");
        mccToCountry.put(456, "KH");
        mccToCountry.put(457, "LA");
        mccToCountry.put(460, "CN");
        mccToCountry.put(466, "TW");
        mccToCountry.put(467, "KP");
        mccToCountry.put(470, "BD");
        mccToCountry.put(472, "MV");
        // The 5xx block covers Southeast Asia and Oceania.
        mccToCountry.put(502, "MY");
        mccToCountry.put(505, "AU");
        mccToCountry.put(510, "ID");
        mccToCountry.put(514, "TL");
        mccToCountry.put(515, "PH");
        mccToCountry.put(520, "TH");
        mccToCountry.put(525, "SG");
        mccToCountry.put(528, "BN");
        mccToCountry.put(530, "NZ");
        mccToCountry.put(536, "NR");
        mccToCountry.put(537, "PG");
        mccToCountry.put(539, "TO");
        mccToCountry.put(540, "SB");
        mccToCountry.put(541, "VU");
        mccToCountry.put(542, "FJ");
        mccToCountry.put(544, "AS");
        mccToCountry.put(545, "KI");
        mccToCountry.put(546, "NC");
        mccToCountry.put(547, "PF");
        mccToCountry.put(548, "CK");
        mccToCountry.put(549, "WS");
        mccToCountry.put(550, "FM");
        mccToCountry.put(551, "MH");
        mccToCountry.put(552, "PW");
        mccToCountry.put(553, "TV");
        mccToCountry.put(555, "NU");
        // The 6xx block covers Africa. Within it, 644, 656 and 658 are absent and return null.
        mccToCountry.put(602, "EG");
        mccToCountry.put(603, "DZ");
        mccToCountry.put(604, "MA");
        mccToCountry.put(605, "TN");
        mccToCountry.put(606, "LY");
        mccToCountry.put(607, "GM");
        mccToCountry.put(608, "SN");
        mccToCountry.put(609, "MR");
        mccToCountry.put(610, "ML");
        mccToCountry.put(611, "GN");
        mccToCountry.put(612, "CI");
        mccToCountry.put(613, "BF");
        mccToCountry.put(614, "NE");
        mccToCountry.put(615, "TG");
        mccToCountry.put(616, "BJ");
        mccToCountry.put(617, "MU");
        mccToCountry.put(618, "LR");
        mccToCountry.put(619, "SL");
        mccToCountry.put(620, "GH");
        mccToCountry.put(621, "NG");
        mccToCountry.put(622, "TD");
        mccToCountry.put(623, "CF");
        mccToCountry.put(624, "CM");
        mccToCountry.put(625, "CV");
        mccToCountry.put(626, "ST");
        mccToCountry.put(627, "GQ");
        mccToCountry.put(628, "GA");
        mccToCountry.put(629, "CG");
        mccToCountry.put(630, "CD");
        mccToCountry.put(631, "AO");
        mccToCountry.put(632, "GW");
        mccToCountry.put(633, "SC");
        mccToCountry.put(634, "SD");
        mccToCountry.put(635, "RW");
        mccToCountry.put(636, "ET");
        mccToCountry.put(637, "SO");
        mccToCountry.put(638, "DJ");
        mccToCountry.put(639, "KE");
        mccToCountry.put(640, "TZ");
        mccToCountry.put(641, "UG");
        mccToCountry.put(642, "BI");
        mccToCountry.put(643, "MZ");
        mccToCountry.put(645, "ZM");
        mccToCountry.put(646, "MG");
        mccToCountry.put(647, "RE");
        mccToCountry.put(648, "ZW");
        mccToCountry.put(649, "NA");
        mccToCountry.put(650, "MW");
        mccToCountry.put(651, "LS");
        mccToCountry.put(652, "BW");
        mccToCountry.put(653, "SZ");
        mccToCountry.put(654, "KM");
        mccToCountry.put(655, "ZA");
        mccToCountry.put(657, "ER");
        mccToCountry.put(659, "SS");
        // The 7xx block covers Central and South America, from 702 up.
        mccToCountry.put(702, "BZ");
        mccToCountry.put(704, "GT");
        mccToCountry.put(706, "SV");
        mccToCountry.put(708, "HN");
        mccToCountry.put(710, "NI");
        mccToCountry.put(712, "CR");
        mccToCountry.put(714, "PA");
        mccToCountry.put(716, "PE");
        mccToCountry.put(722, "AR");
        mccToCountry.put(724, "BR");
        mccToCountry.put(730, "CL");
        mccToCountry.put(732, "CO");
        mccToCountry.put(734, "VE");
        mccToCountry.put(736, "BO");
        mccToCountry.put(738, "GY");
        mccToCountry.put(740, "EC");
        mccToCountry.put(744, "PY");
        mccToCountry.put(746, "SR");
        mccToCountry.put(748, "UY");
        // This is the last of 224 puts, all with distinct keys, so size() is 224 unless other code
        // changes the public array. 750 is the highest key, so valueAt(size() - 1) gives "FK".
        mccToCountry.put(750, "FK");

    }
}
