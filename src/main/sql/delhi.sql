-- Delhi: Metro Yellow, Blue (to Noida and to Vaishali), Violet and Airport Express lines.
-- Built into the asset "delhi" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('hi', 'हिन्दी');

CREATE TABLE types (type TEXT, name TEXT, namehi TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'मेट्रो'),
  ('express', 'Airport Express', 'एयरपोर्ट एक्सप्रेस');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namehi TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('yellow', 'metro', 'Yellow Line', 'पीली लाइन', 'Y', 'ccbt', '255', '204', '0', 'Y'),
  ('blue', 'metro', 'Blue Line', 'नीली लाइन', 'B', 'fcwt', '0', '89', '169', 'Y'),
  ('violet', 'metro', 'Violet Line', 'बैंगनी लाइन', 'V', 'fcwt', '136', '38', '140', 'Y'),
  ('airport', 'express', 'Airport Express', 'एयरपोर्ट एक्सप्रेस', 'AE', 'fcwt', '236', '102', '8', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('yellow', 'yellow', '1', '', '12', '', 'both', 'Y'),
  ('bluenoida', 'blue', '13', '', '22', '', 'both', 'Y'),
  ('bluevaishali', 'blue', '19', '', '25', '', 'both', 'Y'),
  ('violet', 'violet', '4', '', '32', '', 'both', 'Y'),
  ('airport', 'airport', '6', '', '13', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namehi TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "yellow" TEXT, "bluenoida" TEXT, "bluevaishali" TEXT, "violet" TEXT, "airport" TEXT);
INSERT INTO stations VALUES
  ('1', 'Samaypur Badli', 'समयपुर बादली', '28.7448', '77.1383', 'Y', '', 1, NULL, NULL, NULL, NULL),
  ('2', 'Azadpur', 'आज़ादपुर', '28.7070', '77.1800', 'Y', '', 2, NULL, NULL, NULL, NULL),
  ('3', 'Vishwavidyalaya', 'विश्वविद्यालय', '28.6950', '77.2148', 'Y', '', 3, NULL, NULL, NULL, NULL),
  ('4', 'Kashmere Gate', 'कश्मीरी गेट', '28.6675', '77.2281', 'Y', '', 4, NULL, NULL, 1, NULL),
  ('5', 'Chandni Chowk', 'चाँदनी चौक', '28.6578', '77.2301', 'Y', '', 5, NULL, NULL, NULL, NULL),
  ('6', 'New Delhi', 'नई दिल्ली', '28.6430', '77.2222', 'Y', '', 6, NULL, NULL, NULL, 1),
  ('7', 'Rajiv Chowk', 'राजीव चौक', '28.6328', '77.2197', 'Y', '', 7, 6, NULL, NULL, NULL),
  ('8', 'Central Secretariat', 'केंद्रीय सचिवालय', '28.6148', '77.2117', 'Y', '', 8, NULL, NULL, 6, NULL),
  ('9', 'INA', 'आईएनए', '28.5753', '77.2094', 'Y', '', 9, NULL, NULL, NULL, NULL),
  ('10', 'Hauz Khas', 'हौज़ ख़ास', '28.5434', '77.2066', 'Y', '', 10, NULL, NULL, NULL, NULL),
  ('11', 'Qutab Minar', 'क़ुतुब मीनार', '28.5131', '77.1862', 'Y', '', 11, NULL, NULL, NULL, NULL),
  ('12', 'Millennium City Centre Gurugram', 'मिलेनियम सिटी सेंटर गुरुग्राम', '28.4594', '77.0726', 'Y', '', 12, NULL, NULL, NULL, NULL),
  ('13', 'Dwarka Sector 21', 'द्वारका सेक्टर 21', '28.5522', '77.0583', 'Y', '', NULL, 1, NULL, NULL, 6),
  ('14', 'Dwarka', 'द्वारका', '28.6153', '77.0223', 'Y', '', NULL, 2, NULL, NULL, NULL),
  ('15', 'Janakpuri West', 'जनकपुरी पश्चिम', '28.6296', '77.0780', 'Y', '', NULL, 3, NULL, NULL, NULL),
  ('16', 'Rajouri Garden', 'राजौरी गार्डन', '28.6493', '77.1228', 'Y', '', NULL, 4, NULL, NULL, NULL),
  ('17', 'Kirti Nagar', 'कीर्ति नगर', '28.6555', '77.1507', 'Y', '', NULL, 5, NULL, NULL, NULL),
  ('18', 'Mandi House', 'मंडी हाउस', '28.6258', '77.2342', 'Y', '', NULL, 7, NULL, 5, NULL),
  ('19', 'Yamuna Bank', 'यमुना बैंक', '28.6233', '77.2678', 'Y', '', NULL, 8, 1, NULL, NULL),
  ('20', 'Akshardham', 'अक्षरधाम', '28.6181', '77.2794', 'Y', '', NULL, 9, NULL, NULL, NULL),
  ('21', 'Noida Sector 18', 'नोएडा सेक्टर 18', '28.5707', '77.3261', 'Y', '', NULL, 10, NULL, NULL, NULL),
  ('22', 'Noida Electronic City', 'नोएडा इलेक्ट्रॉनिक सिटी', '28.6289', '77.3762', 'Y', '', NULL, 11, NULL, NULL, NULL),
  ('23', 'Laxmi Nagar', 'लक्ष्मी नगर', '28.6304', '77.2772', 'Y', '', NULL, NULL, 2, NULL, NULL),
  ('24', 'Anand Vihar ISBT', 'आनंद विहार आईएसबीटी', '28.6468', '77.3160', 'Y', '', NULL, NULL, 3, NULL, NULL),
  ('25', 'Vaishali', 'वैशाली', '28.6500', '77.3396', 'Y', '', NULL, NULL, 4, NULL, NULL),
  ('26', 'Lal Qila', 'लाल क़िला', '28.6561', '77.2369', 'Y', '', NULL, NULL, NULL, 2, NULL),
  ('27', 'Delhi Gate', 'दिल्ली गेट', '28.6398', '77.2407', 'Y', '', NULL, NULL, NULL, 3, NULL),
  ('28', 'ITO', 'आईटीओ', '28.6278', '77.2411', 'Y', '', NULL, NULL, NULL, 4, NULL),
  ('29', 'Khan Market', 'ख़ान मार्केट', '28.6003', '77.2280', 'Y', '', NULL, NULL, NULL, 7, NULL),
  ('30', 'Lajpat Nagar', 'लाजपत नगर', '28.5706', '77.2365', 'Y', '', NULL, NULL, NULL, 8, NULL),
  ('31', 'Kalkaji Mandir', 'कालकाजी मंदिर', '28.5492', '77.2588', 'Y', '', NULL, NULL, NULL, 9, NULL),
  ('32', 'Raja Nahar Singh', 'राजा नाहर सिंह', '28.3411', '77.3207', 'Y', '', NULL, NULL, NULL, 10, NULL),
  ('33', 'Shivaji Stadium', 'शिवाजी स्टेडियम', '28.6290', '77.2120', 'Y', '', NULL, NULL, NULL, NULL, 2),
  ('34', 'Dhaula Kuan', 'धौला कुआँ', '28.5918', '77.1616', 'Y', '', NULL, NULL, NULL, NULL, 3),
  ('35', 'Delhi Aerocity', 'दिल्ली एयरोसिटी', '28.5488', '77.1208', 'Y', '', NULL, NULL, NULL, NULL, 4),
  ('36', 'IGI Airport', 'आईजीआई एयरपोर्ट', '28.5562', '77.0870', 'Y', '', NULL, NULL, NULL, NULL, 5);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('yellow', 'bluenoida', '7'),
  ('yellow', 'violet', '4'),
  ('yellow', 'violet', '8'),
  ('yellow', 'airport', '6'),
  ('bluenoida', 'yellow', '7'),
  ('bluenoida', 'bluevaishali', '19'),
  ('bluenoida', 'violet', '18'),
  ('bluenoida', 'airport', '13'),
  ('bluevaishali', 'bluenoida', '19'),
  ('violet', 'yellow', '4'),
  ('violet', 'yellow', '8'),
  ('violet', 'bluenoida', '18'),
  ('airport', 'yellow', '6'),
  ('airport', 'bluenoida', '13');
