-- Tokyo: the JR Yamanote loop, Tokyo Metro and Toei lines (the Marunouchi line runs branches M and Mb, to Honancho); positions are the station numbers (JY-01, G-09...), which the app shows as station marks.
-- Built into the asset "tokyo" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ja', '日本語');

CREATE TABLE types (type TEXT, name TEXT, nameja TEXT);
INSERT INTO types VALUES
  ('jr', 'JR', 'JR線'),
  ('metro', 'Tokyo Metro', '東京メトロ'),
  ('toei', 'Toei Subway', '都営地下鉄');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameja TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('JY', 'jr', 'Yamanote Line', '山手線', 'JY', 'csct', '154', '205', '50', 'Y'),
  ('G', 'metro', 'Ginza Line', '銀座線', 'G', 'ccct', '255', '149', '0', 'Y'),
  ('Marunouchi', 'metro', 'Marunouchi Line', '丸ノ内線', 'M', 'ccct', '246', '43', '49', 'Y'),
  ('E', 'toei', 'Oedo Line', '大江戸線', 'E', 'ccbt', '182', '0', '122', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('JY', 'JY', '1', '', '30', '', 'loop', 'Y'),
  ('G', 'G', '20', '', '35', '', 'both', 'Y'),
  ('M', 'Marunouchi', '36', '', '13', '', 'both', 'Y'),
  ('Mb', 'Marunouchi', '55', '', '52', '', 'both', 'Y'),
  ('E', 'E', '41', '', '51', '', 'both', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameja TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "JY" TEXT, "G" TEXT, "M" TEXT, "E" TEXT, "Mb" TEXT);
INSERT INTO stations VALUES
  ('1', 'Tokyo', '東京', '35.6812', '139.7671', 'Y', '', 1, NULL, 17, NULL, NULL),
  ('2', 'Kanda', '神田', '35.6917', '139.7709', 'Y', '', 2, 13, NULL, NULL, NULL),
  ('3', 'Akihabara', '秋葉原', '35.6984', '139.7731', 'Y', '', 3, NULL, NULL, NULL, NULL),
  ('4', 'Okachimachi', '御徒町', '35.7075', '139.7748', 'Y', '', 4, NULL, NULL, NULL, NULL),
  ('5', 'Ueno', '上野', '35.7138', '139.7773', 'Y', '', 5, 16, NULL, NULL, NULL),
  ('6', 'Uguisudani', '鶯谷', '35.7212', '139.7780', 'Y', '', 6, NULL, NULL, NULL, NULL),
  ('7', 'Nippori', '日暮里', '35.7280', '139.7709', 'Y', '', 7, NULL, NULL, NULL, NULL),
  ('8', 'Nishi-Nippori', '西日暮里', '35.7320', '139.7669', 'Y', '', 8, NULL, NULL, NULL, NULL),
  ('9', 'Tabata', '田端', '35.7381', '139.7608', 'Y', '', 9, NULL, NULL, NULL, NULL),
  ('10', 'Komagome', '駒込', '35.7365', '139.7470', 'Y', '', 10, NULL, NULL, NULL, NULL),
  ('11', 'Sugamo', '巣鴨', '35.7334', '139.7393', 'Y', '', 11, NULL, NULL, NULL, NULL),
  ('12', 'Otsuka', '大塚', '35.7318', '139.7286', 'Y', '', 12, NULL, NULL, NULL, NULL),
  ('13', 'Ikebukuro', '池袋', '35.7295', '139.7109', 'Y', '', 13, NULL, 25, NULL, NULL),
  ('14', 'Mejiro', '目白', '35.7212', '139.7066', 'Y', '', 14, NULL, NULL, NULL, NULL),
  ('15', 'Takadanobaba', '高田馬場', '35.7126', '139.7036', 'Y', '', 15, NULL, NULL, NULL, NULL),
  ('16', 'Shin-Okubo', '新大久保', '35.7012', '139.7002', 'Y', '', 16, NULL, NULL, NULL, NULL),
  ('17', 'Shinjuku', '新宿', '35.6896', '139.7006', 'Y', '', 17, NULL, 8, 27, NULL),
  ('18', 'Yoyogi', '代々木', '35.6830', '139.7020', 'Y', '', 18, NULL, NULL, 26, NULL),
  ('19', 'Harajuku', '原宿', '35.6702', '139.7027', 'Y', '', 19, NULL, NULL, NULL, NULL),
  ('20', 'Shibuya', '渋谷', '35.6580', '139.7016', 'Y', '', 20, 1, NULL, NULL, NULL),
  ('21', 'Ebisu', '恵比寿', '35.6467', '139.7101', 'Y', '', 21, NULL, NULL, NULL, NULL),
  ('22', 'Meguro', '目黒', '35.6340', '139.7158', 'Y', '', 22, NULL, NULL, NULL, NULL),
  ('23', 'Gotanda', '五反田', '35.6262', '139.7237', 'Y', '', 23, NULL, NULL, NULL, NULL),
  ('24', 'Osaki', '大崎', '35.6197', '139.7286', 'Y', '', 24, NULL, NULL, NULL, NULL),
  ('25', 'Shinagawa', '品川', '35.6285', '139.7388', 'Y', '', 25, NULL, NULL, NULL, NULL),
  ('26', 'Takanawa Gateway', '高輪ゲートウェイ', '35.6355', '139.7407', 'Y', '', 26, NULL, NULL, NULL, NULL),
  ('27', 'Tamachi', '田町', '35.6457', '139.7476', 'Y', '', 27, NULL, NULL, NULL, NULL),
  ('28', 'Hamamatsucho', '浜松町', '35.6554', '139.7571', 'Y', '', 28, NULL, NULL, NULL, NULL),
  ('29', 'Shimbashi', '新橋', '35.6663', '139.7583', 'Y', '', 29, 8, NULL, NULL, NULL),
  ('30', 'Yurakucho', '有楽町', '35.6750', '139.7628', 'Y', '', 30, NULL, NULL, NULL, NULL),
  ('31', 'Omote-sando', '表参道', '35.6652', '139.7123', 'Y', '', NULL, 2, NULL, NULL, NULL),
  ('32', 'Akasaka-mitsuke', '赤坂見附', '35.6770', '139.7370', 'Y', '', NULL, 5, 13, NULL, NULL),
  ('33', 'Ginza', '銀座', '35.6717', '139.7650', 'Y', '', NULL, 9, 16, NULL, NULL),
  ('34', 'Nihombashi', '日本橋', '35.6820', '139.7740', 'Y', '', NULL, 11, NULL, NULL, NULL),
  ('35', 'Asakusa', '浅草', '35.7110', '139.7966', 'Y', '', NULL, 19, NULL, NULL, NULL),
  ('36', 'Ogikubo', '荻窪', '35.7046', '139.6200', 'Y', '', NULL, NULL, 1, NULL, NULL),
  ('37', 'Yotsuya', '四ツ谷', '35.6860', '139.7303', 'Y', '', NULL, NULL, 12, NULL, NULL),
  ('38', 'Otemachi', '大手町', '35.6868', '139.7661', 'Y', '', NULL, NULL, 18, NULL, NULL),
  ('39', 'Ochanomizu', '御茶ノ水', '35.7007', '139.7648', 'Y', '', NULL, NULL, 20, NULL, NULL),
  ('40', 'Korakuen', '後楽園', '35.7077', '139.7517', 'Y', '', NULL, NULL, 22, NULL, NULL),
  ('41', 'Shinjuku-nishiguchi', '新宿西口', '35.6930', '139.6990', 'Y', '', NULL, NULL, NULL, 1, NULL),
  ('42', 'Iidabashi', '飯田橋', '35.7021', '139.7451', 'Y', '', NULL, NULL, NULL, 6, NULL),
  ('43', 'Kasuga', '春日', '35.7090', '139.7530', 'Y', '', NULL, NULL, NULL, 7, NULL),
  ('44', 'Ueno-okachimachi', '上野御徒町', '35.7080', '139.7745', 'Y', '', NULL, NULL, NULL, 9, NULL),
  ('45', 'Ryogoku', '両国', '35.6969', '139.7976', 'Y', '', NULL, NULL, NULL, 12, NULL),
  ('46', 'Shiodome', '汐留', '35.6627', '139.7598', 'Y', '', NULL, NULL, NULL, 19, NULL),
  ('47', 'Daimon', '大門', '35.6566', '139.7553', 'Y', '', NULL, NULL, NULL, 20, NULL),
  ('48', 'Roppongi', '六本木', '35.6641', '139.7310', 'Y', '', NULL, NULL, NULL, 23, NULL),
  ('49', 'Aoyama-itchome', '青山一丁目', '35.6727', '139.7240', 'Y', '', NULL, NULL, NULL, 24, NULL),
  ('50', 'Tochomae', '都庁前', '35.6906', '139.6924', 'Y', '', NULL, NULL, NULL, 28, NULL),
  ('51', 'Hikarigaoka', '光が丘', '35.7583', '139.6285', 'Y', '', NULL, NULL, NULL, 38, NULL),
  ('52', 'Nakano-sakaue', '中野坂上', '35.6975', '139.6825', 'Y', '', NULL, NULL, 6, NULL, 6),
  ('53', 'Nakano-shimbashi', '中野新橋', '35.6920', '139.6740', 'Y', '', NULL, NULL, NULL, NULL, 5),
  ('54', 'Nakano-fujimicho', '中野富士見町', '35.6880', '139.6680', 'Y', '', NULL, NULL, NULL, NULL, 4),
  ('55', 'Honancho', '方南町', '35.6835', '139.6620', 'Y', '', NULL, NULL, NULL, NULL, 3);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('JY', 'G', '2'),
  ('JY', 'G', '5'),
  ('JY', 'G', '20'),
  ('JY', 'G', '29'),
  ('JY', 'M', '1'),
  ('JY', 'M', '13'),
  ('JY', 'M', '17'),
  ('JY', 'E', '17'),
  ('JY', 'E', '18'),
  ('G', 'JY', '2'),
  ('G', 'JY', '5'),
  ('G', 'JY', '20'),
  ('G', 'JY', '29'),
  ('G', 'M', '32'),
  ('G', 'M', '33'),
  ('M', 'JY', '1'),
  ('M', 'JY', '13'),
  ('M', 'JY', '17'),
  ('M', 'G', '32'),
  ('M', 'G', '33'),
  ('M', 'E', '17'),
  ('M', 'Mb', '52'),
  ('Mb', 'M', '52'),
  ('E', 'JY', '17'),
  ('E', 'JY', '18'),
  ('E', 'M', '17');
