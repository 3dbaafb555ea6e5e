-- Moscow: the Circle line, a loop, and the Sokolnicheskaya, Zamoskvoretskaya and Arbatsko-Pokrovskaya lines.
-- Built into the asset "moscow" by build-android.sh; the schema is the one DBOps reads.

CREATE TABLE languages (language TEXT, name TEXT);
INSERT INTO languages VALUES
  ('en', 'English'),
  ('ru', 'Русский');

CREATE TABLE types (type TEXT, name TEXT, nameru TEXT);
INSERT INTO types VALUES
  ('metro', 'Metro', 'Метро');

CREATE TABLE lines (line TEXT, type TEXT, name TEXT, nameru TEXT, shortname TEXT, codeshape TEXT, colr TEXT, colg TEXT, colb TEXT, live TEXT);
INSERT INTO lines VALUES
  ('1', 'metro', 'Sokolnicheskaya Line', 'Сокольническая линия', '1', 'fcwt', '225', '31', '38', 'Y'),
  ('2', 'metro', 'Zamoskvoretskaya Line', 'Замоскворецкая линия', '2', 'fcwt', '76', '183', '72', 'Y'),
  ('3', 'metro', 'Arbatsko-Pokrovskaya Line', 'Арбатско-Покровская линия', '3', 'fcwt', '0', '114', '186', 'Y'),
  ('5', 'metro', 'Circle Line', 'Кольцевая линия', '5', 'fcwt', '137', '78', '53', 'Y');

CREATE TABLE branches (branch TEXT, line TEXT, branfrom TEXT, branvia TEXT, branto TEXT, include TEXT, direction TEXT, live TEXT);
INSERT INTO branches VALUES
  ('L1', '1', '1', '', '8', '', 'both', 'Y'),
  ('L2', '2', '9', '', '16', '', 'both', 'Y'),
  ('L3', '3', '17', '', '24', '', 'both', 'Y'),
  ('L5', '5', '7', '', '17', '', 'loop', 'Y');

-- Each branch column holds the station's position on that branch; NULL where it does not call.
CREATE TABLE stations (stn TEXT, name TEXT, nameru TEXT, latitude TEXT, longitude TEXT, live TEXT, zone TEXT, "L1" TEXT, "L2" TEXT, "L3" TEXT, "L5" TEXT);
INSERT INTO stations VALUES
  ('1', 'Sokolniki', 'Сокольники', '55.7892', '37.6799', 'Y', '', 1, NULL, NULL, NULL),
  ('2', 'Komsomolskaya', 'Комсомольская', '55.7765', '37.6550', 'Y', '', 2, NULL, NULL, 7),
  ('3', 'Chistye Prudy', 'Чистые пруды', '55.7652', '37.6384', 'Y', '', 3, NULL, NULL, NULL),
  ('4', 'Lubyanka', 'Лубянка', '55.7598', '37.6252', 'Y', '', 4, NULL, NULL, NULL),
  ('5', 'Okhotny Ryad', 'Охотный Ряд', '55.7573', '37.6154', 'Y', '', 5, NULL, NULL, NULL),
  ('6', 'Biblioteka imeni Lenina', 'Библиотека имени Ленина', '55.7522', '37.6100', 'Y', '', 6, NULL, NULL, NULL),
  ('7', 'Park Kultury', 'Парк культуры', '55.7353', '37.5930', 'Y', '', 7, NULL, NULL, 1),
  ('8', 'Universitet', 'Университет', '55.6923', '37.5345', 'Y', '', 8, NULL, NULL, NULL),
  ('9', 'Rechnoy Vokzal', 'Речной вокзал', '55.8550', '37.4760', 'Y', '', NULL, 1, NULL, NULL),
  ('10', 'Belorusskaya', 'Белорусская', '55.7772', '37.5822', 'Y', '', NULL, 2, NULL, 10),
  ('11', 'Mayakovskaya', 'Маяковская', '55.7699', '37.5958', 'Y', '', NULL, 3, NULL, NULL),
  ('12', 'Tverskaya', 'Тверская', '55.7654', '37.6048', 'Y', '', NULL, 4, NULL, NULL),
  ('13', 'Teatralnaya', 'Театральная', '55.7576', '37.6189', 'Y', '', NULL, 5, NULL, NULL),
  ('14', 'Novokuznetskaya', 'Новокузнецкая', '55.7425', '37.6293', 'Y', '', NULL, 6, NULL, NULL),
  ('15', 'Paveletskaya', 'Павелецкая', '55.7314', '37.6369', 'Y', '', NULL, 7, NULL, 4),
  ('16', 'Avtozavodskaya', 'Автозаводская', '55.7070', '37.6575', 'Y', '', NULL, 8, NULL, NULL),
  ('17', 'Kiyevskaya', 'Киевская', '55.7434', '37.5660', 'Y', '', NULL, NULL, 1, 12),
  ('18', 'Smolenskaya', 'Смоленская', '55.7479', '37.5838', 'Y', '', NULL, NULL, 2, NULL),
  ('19', 'Arbatskaya', 'Арбатская', '55.7521', '37.6037', 'Y', '', NULL, NULL, 3, NULL),
  ('20', 'Ploshchad Revolyutsii', 'Площадь Революции', '55.7567', '37.6221', 'Y', '', NULL, NULL, 4, NULL),
  ('21', 'Kurskaya', 'Курская', '55.7586', '37.6608', 'Y', '', NULL, NULL, 5, 6),
  ('22', 'Baumanskaya', 'Бауманская', '55.7723', '37.6790', 'Y', '', NULL, NULL, 6, NULL),
  ('23', 'Partizanskaya', 'Партизанская', '55.7885', '37.7490', 'Y', '', NULL, NULL, 7, NULL),
  ('24', 'Shchyolkovskaya', 'Щёлковская', '55.8099', '37.7985', 'Y', '', NULL, NULL, 8, NULL),
  ('25', 'Oktyabrskaya', 'Октябрьская', '55.7293', '37.6114', 'Y', '', NULL, NULL, NULL, 2),
  ('26', 'Dobryninskaya', 'Добрынинская', '55.7290', '37.6226', 'Y', '', NULL, NULL, NULL, 3),
  ('27', 'Taganskaya', 'Таганская', '55.7425', '37.6533', 'Y', '', NULL, NULL, NULL, 5),
  ('28', 'Prospekt Mira', 'Проспект Мира', '55.7796', '37.6335', 'Y', '', NULL, NULL, NULL, 8),
  ('29', 'Novoslobodskaya', 'Новослободская', '55.7795', '37.6013', 'Y', '', NULL, NULL, NULL, 9),
  ('30', 'Krasnopresnenskaya', 'Краснопресненская', '55.7605', '37.5772', 'Y', '', NULL, NULL, NULL, 11);

CREATE TABLE viastn (stn TEXT, branch TEXT, viastn TEXT);

-- Every ordered pair of branches that share a station, with that station (DBOps.formConnections).
CREATE TABLE connections (fbranch TEXT, tbranch TEXT, constn TEXT);
INSERT INTO connections VALUES
  ('L1', 'L5', '2'),
  ('L1', 'L5', '7'),
  ('L2', 'L5', '10'),
  ('L2', 'L5', '15'),
  ('L3', 'L5', '17'),
  ('L3', 'L5', '21'),
  ('L5', 'L1', '2'),
  ('L5', 'L1', '7'),
  ('L5', 'L2', '10'),
  ('L5', 'L2', '15'),
  ('L5', 'L3', '17'),
  ('L5', 'L3', '21');
