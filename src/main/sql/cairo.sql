-- Cairo: Metro lines 1, 2 and 3.
-- Built into the asset "cairo" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ar', 'العربية');

CREATE TABLE types (type TEXT, name TEXT, namear TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'المترو');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namear TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Line 1', 'الخط الأول', '1', 'fcwt', '210', '35', '42', 'Y'),
  ('2', 'metro', 'Line 2', 'الخط الثاني', '2', 'ccbt', '250', '190', '0', 'Y'),
  ('3', 'metro', 'Line 3', 'الخط الثالث', '3', 'fcwt', '0', '150', '64', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '10', '', 'both', 'Y'),
  ('L2', '2', '11', '', '18', '', 'both', 'Y'),
  ('L3', '3', '19', '', '16', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namear TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT);
INSERT INTO stations VALUES
  ('1', 'Helwan', 'حلوان', '29.8489', '31.3342', 'Y', '', 1, NULL, NULL),
  ('2', 'Maadi', 'المعادي', '29.9602', '31.2577', 'Y', '', 2, NULL, NULL),
  ('3', 'Mar Girgis', 'مار جرجس', '30.0062', '31.2296', 'Y', '', 3, NULL, NULL),
  ('4', 'Saad Zaghloul', 'سعد زغلول', '30.0366', '31.2384', 'Y', '', 4, NULL, NULL),
  ('5', 'Sadat', 'السادات', '30.0444', '31.2357', 'Y', '', 5, 5, NULL),
  ('6', 'Nasser', 'جمال عبد الناصر', '30.0535', '31.2387', 'Y', '', 6, NULL, 5),
  ('7', 'Al Shohadaa', 'الشهداء', '30.0620', '31.2461', 'Y', '', 7, 3, NULL),
  ('8', 'Ghamra', 'غمرة', '30.0690', '31.2647', 'Y', '', 8, NULL, NULL),
  ('9', 'El Matareyya', 'المطرية', '30.1213', '31.3137', 'Y', '', 9, NULL, NULL),
  ('10', 'New El Marg', 'المرج الجديدة', '30.1635', '31.3384', 'Y', '', 10, NULL, NULL),
  ('11', 'Shubra El Kheima', 'شبرا الخيمة', '30.1225', '31.2446', 'Y', '', NULL, 1, NULL),
  ('12', 'Rod El Farag', 'روض الفرج', '30.0805', '31.2454', 'Y', '', NULL, 2, NULL),
  ('13', 'Attaba', 'العتبة', '30.0525', '31.2469', 'Y', '', NULL, 4, 4),
  ('14', 'Opera', 'الأوبرا', '30.0419', '31.2252', 'Y', '', NULL, 6, NULL),
  ('15', 'Dokki', 'الدقي', '30.0385', '31.2122', 'Y', '', NULL, 7, NULL),
  ('16', 'Cairo University', 'جامعة القاهرة', '30.0260', '31.2011', 'Y', '', NULL, 8, 8),
  ('17', 'Giza', 'الجيزة', '30.0107', '31.2070', 'Y', '', NULL, 9, NULL),
  ('18', 'El Mounib', 'المنيب', '29.9814', '31.2121', 'Y', '', NULL, 10, NULL),
  ('19', 'Adly Mansour', 'عدلي منصور', '30.1468', '31.4211', 'Y', '', NULL, NULL, 1),
  ('20', 'Heliopolis Square', 'ميدان هليوبوليس', '30.0911', '31.3226', 'Y', '', NULL, NULL, 2),
  ('21', 'Abbassia', 'العباسية', '30.0720', '31.2830', 'Y', '', NULL, NULL, 3),
  ('22', 'Maspero', 'ماسبيرو', '30.0557', '31.2323', 'Y', '', NULL, NULL, 6),
  ('23', 'Kit Kat', 'الكيت كات', '30.0666', '31.2130', 'Y', '', NULL, NULL, 7);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L2', '5'),
  ('L1', 'L2', '7'),
  ('L1', 'L3', '6'),
  ('L2', 'L1', '5'),
  ('L2', 'L1', '7'),
  ('L2', 'L3', '13'),
  ('L2', 'L3', '16'),
  ('L3', 'L1', '6'),
  ('L3', 'L2', '13'),
  ('L3', 'L2', '16');
