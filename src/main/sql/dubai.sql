-- Dubai: the Red line, to UAE Exchange and to Expo 2020, and the Green line.
-- Built into the asset "dubai" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ar', 'العربية');

CREATE TABLE types (type TEXT, name TEXT, namear TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'المترو');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, namear TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('red', 'metro', 'Red Line', 'الخط الأحمر', 'R', 'frwt', '227', '6', '19', 'Y'),
  ('green', 'metro', 'Green Line', 'الخط الأخضر', 'G', 'frwt', '0', '150', '64', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('redexchange', 'red', '1', '', '13', '', 'both', 'Y'),
  ('red2020', 'red', '1', '', '19', '', 'both', 'Y'),
  ('green', 'green', '20', '', '28', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, namear TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "redexchange" TEXT, "red2020" TEXT, "green" TEXT);
INSERT INTO stations VALUES
  ('1', 'Centrepoint', 'سنتربوينت', '25.2305', '55.3912', 'Y', '', 1, 1, NULL),
  ('2', 'Airport Terminal 3', 'مطار المبنى 3', '25.2480', '55.3520', 'Y', '', 2, 2, NULL),
  ('3', 'Airport Terminal 1', 'مطار المبنى 1', '25.2487', '55.3411', 'Y', '', 3, 3, NULL),
  ('4', 'Deira City Centre', 'ديرة سيتي سنتر', '25.2545', '55.3302', 'Y', '', 4, 4, NULL),
  ('5', 'Union', 'الاتحاد', '25.2664', '55.3142', 'Y', '', 5, 5, 5),
  ('6', 'BurJuman', 'برجمان', '25.2546', '55.3045', 'Y', '', 6, 6, 9),
  ('7', 'World Trade Centre', 'المركز التجاري العالمي', '25.2263', '55.2858', 'Y', '', 7, 7, NULL),
  ('8', 'Burj Khalifa/Dubai Mall', 'برج خليفة/دبي مول', '25.2013', '55.2695', 'Y', '', 8, 8, NULL),
  ('9', 'Business Bay', 'الخليج التجاري', '25.1913', '55.2607', 'Y', '', 9, 9, NULL),
  ('10', 'Mall of the Emirates', 'مول الإمارات', '25.1213', '55.2003', 'Y', '', 10, 10, NULL),
  ('11', 'Dubai Internet City', 'مدينة دبي للإنترنت', '25.1018', '55.1733', 'Y', '', 11, 11, NULL),
  ('12', 'Jabal Ali', 'جبل علي', '25.0577', '55.1270', 'Y', '', 12, 12, NULL),
  ('13', 'UAE Exchange', 'الإمارات للصرافة', '24.9772', '55.0908', 'Y', '', 13, NULL, NULL),
  ('14', 'The Gardens', 'ذا جاردنز', '25.0437', '55.1340', 'Y', '', NULL, 13, NULL),
  ('15', 'Discovery Gardens', 'ديسكفري جاردنز', '25.0360', '55.1450', 'Y', '', NULL, 14, NULL),
  ('16', 'Al Furjan', 'الفرجان', '25.0270', '55.1520', 'Y', '', NULL, 15, NULL),
  ('17', 'Jumeirah Golf Estates', 'جميرا جولف استيتس', '25.0170', '55.1610', 'Y', '', NULL, 16, NULL),
  ('18', 'Dubai Investment Park', 'دبي للاستثمار', '25.0050', '55.1560', 'Y', '', NULL, 17, NULL),
  ('19', 'Expo 2020', 'إكسبو 2020', '24.9630', '55.1470', 'Y', '', NULL, 18, NULL),
  ('20', 'Etisalat', 'اتصالات', '25.2880', '55.3910', 'Y', '', NULL, NULL, 1),
  ('21', 'Al Qusais', 'القصيص', '25.2770', '55.3880', 'Y', '', NULL, NULL, 2),
  ('22', 'Stadium', 'الاستاد', '25.2770', '55.3620', 'Y', '', NULL, NULL, 3),
  ('23', 'Abu Hail', 'أبو هيل', '25.2840', '55.3300', 'Y', '', NULL, NULL, 4),
  ('24', 'Baniyas Square', 'ساحة بني ياس', '25.2700', '55.3080', 'Y', '', NULL, NULL, 6),
  ('25', 'Al Ras', 'الراس', '25.2680', '55.2940', 'Y', '', NULL, NULL, 7),
  ('26', 'Al Ghubaiba', 'الغبيبة', '25.2650', '55.2890', 'Y', '', NULL, NULL, 8),
  ('27', 'Oud Metha', 'عود ميثاء', '25.2380', '55.3160', 'Y', '', NULL, NULL, 10),
  ('28', 'Creek', 'الخور', '25.2190', '55.3380', 'Y', '', NULL, NULL, 11);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('redexchange', 'red2020', '1'),
  ('redexchange', 'red2020', '2'),
  ('redexchange', 'red2020', '3'),
  ('redexchange', 'red2020', '4'),
  ('redexchange', 'red2020', '5'),
  ('redexchange', 'red2020', '6'),
  ('redexchange', 'red2020', '7'),
  ('redexchange', 'red2020', '8'),
  ('redexchange', 'red2020', '9'),
  ('redexchange', 'red2020', '10'),
  ('redexchange', 'red2020', '11'),
  ('redexchange', 'red2020', '12'),
  ('redexchange', 'green', '5'),
  ('redexchange', 'green', '6'),
  ('red2020', 'redexchange', '1'),
  ('red2020', 'redexchange', '2'),
  ('red2020', 'redexchange', '3'),
  ('red2020', 'redexchange', '4'),
  ('red2020', 'redexchange', '5'),
  ('red2020', 'redexchange', '6'),
  ('red2020', 'redexchange', '7'),
  ('red2020', 'redexchange', '8'),
  ('red2020', 'redexchange', '9'),
  ('red2020', 'redexchange', '10'),
  ('red2020', 'redexchange', '11'),
  ('red2020', 'redexchange', '12'),
  ('red2020', 'green', '5'),
  ('red2020', 'green', '6'),
  ('green', 'redexchange', '5'),
  ('green', 'redexchange', '6'),
  ('green', 'red2020', '5'),
  ('green', 'red2020', '6');
