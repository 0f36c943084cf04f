-- Tables that only the program's SQL names (no entity maps them): the sign-in system's users,
-- profiles and permissions (mx.gob.renrivan.sisau UsuarioDaoImpl), the SIIC user data
-- (UserInfoDaoPreSisauImpl), the seniority history (mx.gob.renrivan.av HistorialDaoImpl), the
-- recovered-discount history and the transfers between delegations that reports read. Loaded at
-- every start; the entity tables come from Hibernate (hbm2ddl). One statement per ';'.

-- The owners that some entities name in @Table(schema=...): Hibernate creates their tables there,
-- and the connection's search_path (evdator.properties, db.url) lists them for the plain SQL.
CREATE SCHEMA IF NOT EXISTS appuser;
CREATE SCHEMA IF NOT EXISTS dbuser;
CREATE SCHEMA IF NOT EXISTS esquema_app;
CREATE SCHEMA IF NOT EXISTS rptuser;

CREATE TABLE IF NOT EXISTS cat_usuario (
  id_cat_usuario   BIGSERIAL PRIMARY KEY,
  usuario          VARCHAR(50) NOT NULL UNIQUE,
  password         VARCHAR(100),
  nombre           VARCHAR(100),
  paterno          VARCHAR(100),
  materno          VARCHAR(100),
  num_renrivan     BIGINT
);

CREATE TABLE IF NOT EXISTS cat_perfil (
  id_cat_perfil    SERIAL PRIMARY KEY,
  nombre           VARCHAR(100) NOT NULL,
  descripcion      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS cat_permiso (
  id_cat_permiso   SERIAL PRIMARY KEY,
  nombre           VARCHAR(100) NOT NULL,
  descripcion      VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS usuario_perfil (
  id_cat_usuario   BIGINT NOT NULL REFERENCES cat_usuario (id_cat_usuario),
  id_cat_perfil    INTEGER NOT NULL REFERENCES cat_perfil (id_cat_perfil),
  PRIMARY KEY (id_cat_usuario, id_cat_perfil)
);

CREATE TABLE IF NOT EXISTS perfil_permiso (
  id_cat_perfil    INTEGER NOT NULL REFERENCES cat_perfil (id_cat_perfil),
  id_cat_permiso   INTEGER NOT NULL REFERENCES cat_permiso (id_cat_permiso),
  PRIMARY KEY (id_cat_perfil, id_cat_permiso)
);

CREATE TABLE IF NOT EXISTS cat_user_info (
  id_cat_usuario     BIGINT PRIMARY KEY REFERENCES cat_usuario (id_cat_usuario),
  puesto             VARCHAR(100),
  ramo               INTEGER,
  pagaduria          VARCHAR(10),
  entidad            INTEGER,
  unidad_administrat INTEGER,
  delegacion         INTEGER,
  oficina            INTEGER
);

CREATE TABLE IF NOT EXISTS c_modalidad (
  mod_cve          VARCHAR(10) PRIMARY KEY,
  descripcion      VARCHAR(100),
  pensiones        CHAR(1)
);

CREATE TABLE IF NOT EXISTS c_ramo (
  num_ramo         INTEGER PRIMARY KEY,
  descripcion      VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS cuenta_ind (
  num_renrivan     INTEGER NOT NULL,
  fecha_inicio     DATE,
  fecha_termino    DATE,
  mod_cve          VARCHAR(10) REFERENCES c_modalidad (mod_cve),
  num_ramo         INTEGER REFERENCES c_ramo (num_ramo),
  t_movto_inicio   VARCHAR(10),
  u_version        VARCHAR(5),
  mod_total_par    CHAR(1)
);

CREATE TABLE IF NOT EXISTS con_esp_recuperado (
  id_con_esp_recuperado SERIAL PRIMARY KEY,
  id_credito_otorgado   INTEGER,
  id_carga_nomina       INTEGER,
  descuento_actual      NUMERIC(14,2),
  anio                  INTEGER,
  quincena              INTEGER,
  clasificacion         VARCHAR(50)
);

-- Transfers of resources between delegations, summed by the committed-resources report
-- (ReporteDeLosRecursosComprometidosReport) for the delegation they leave.
CREATE TABLE IF NOT EXISTS transferencia_del (
  entidad_origen        VARCHAR(2),
  delegacion_origen     INTEGER,
  monto                 DOUBLE PRECISION
);
