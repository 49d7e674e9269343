/*
 * Builds lookup tables that turn English Pokémon names into their German or French names. Each of
 * the two static methods makes a new HashMap, fills it with one put per species, and returns it.
 * The methods share no state and can be called in any order. Both use the same English key
 * strings, so a name that resolves in one table resolves in the other. A key that is missing or
 * spelled differently makes Map.get return null.
 */
package de.pelnonex.pokelyzer;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static factory methods and no fields, so nothing is cached between calls. Callers get
 * a separate mutable map each time, and changes to one map never show up in another.
 */
public class PokemonTranslation {

	/**
	 * Returns a map keyed by the exact English spelling, with the German name as the value.
	 * Lookups are case-sensitive and need exact punctuation and spacing: get("pikachu") returns
	 * null while get("Pikachu") returns "Pikachu". The map is rebuilt on every call, so a caller
	 * that translates many names should keep the returned map rather than call this once per name.
	 */
	public static Map<String, String> getPokemonsGerman() {
		// HashMap does not keep insertion order. Iterating the result will not give the species in
		// the order they are listed here, so any code that needs that order must sort or keep its
		// own list.
		Map<String, String> pokemons = new HashMap<String, String>();
		pokemons.put("Bulbasaur", "Bisasam");
		pokemons.put("Ivysaur", "Bisaknosp");
		pokemons.put("Venusaur", "Bisaflor");
		pokemons.put("Charmander", "Glumanda");
		pokemons.put("Charmeleon", "Glutexo");
		pokemons.put("Charizard", "Glurak");
		pokemons.put("Squirtle", "Schiggy");
		pokemons.put("Wartortle", "Schillok");
		pokemons.put("Blastoise", "Turtok");
		pokemons.put("Caterpie", "Raupy");
		pokemons.put("Metapod", "Safcon");
		pokemons.put("Butterfree", "Smettbo");
		pokemons.put("Weedle", "Hornliu");
		pokemons.put("Kakuna", "Kokuna");
		pokemons.put("Beedrill", "Bibor");
		pokemons.put("Pidgey", "Taubsi");
		pokemons.put("Pidgeotto", "Tauboga");
		pokemons.put("Pidgeot", "Tauboss");
		pokemons.put("Rattata", "Rattfratz");
		pokemons.put("Raticate", "Rattikarl");
		pokemons.put("Spearow", "Habitak");
		pokemons.put("Fearow", "Ibitak");
		pokemons.put("Ekans", "Rettan");
		// Some German names equal the English key, as here with "Arbok" mapping to "Arbok". These
		// entries are still needed: without them get returns null instead of the unchanged name.
		pokemons.put("Arbok", "Arbok");
		pokemons.put("Pikachu", "Pikachu");
		pokemons.put("Raichu", "Raichu");
		pokemons.put("Sandshrew", "Sandan");
		pokemons.put("Sandslash", "Sandamer");
		// The key has a space before the symbol but the value does not. Input without the space,
		// such as "Nidoran♀", finds no entry. The symbols are non-ASCII characters, so the source
		// must be compiled with the encoding it is saved in, or both keys and values come out
		// garbled.
		pokemons.put("Nidoran ♀", "Nidoran♀");
		pokemons.put("Nidorina", "Nidorina");
		pokemons.put("Nidoqueen", "Nidoqueen");
		// This is the male counterpart of the key above, with the same space rule. Because the two
		// keys differ only in the symbol, a caller that strips symbols would merge them into one
		// name and lose one of the entries.
		pokemons.put("Nidoran ♂", "Nidoran♂");
		pokemons.put("Nidorino", "Nidorino");
		pokemons.put("Nidoking", "Nidoking");
		pokemons.put("Clefairy", "Piepi");
		pokemons.put("Clefable", "Pixi");
		pokemons.put("Vulpix", "Vulpix");
		pokemons.put("Ninetales", "Vulnona");
		pokemons.put("Jigglypuff", "Pummeluff");
		pokemons.put("Wigglytuff", "Knuddeluff");
		pokemons.put("Zubat", "Zubat");
		pokemons.put("Golbat", "Golbat");
		pokemons.put("Oddish", "Myrapla");
		pokemons.put("Gloom", "Duflor");
		pokemons.put("Vileplume", "Giflor");
		pokemons.put("Paras", "Paras");
		pokemons.put("Parasect", "Parasek");
		pokemons.put("Venonat", "Bluzuk");
		pokemons.put("Venomoth", "Omot");
		pokemons.put("Diglett", "Digda");
		pokemons.put("Dugtrio", "Digdri");
		pokemons.put("Meowth", "Mauzi");
		pokemons.put("Persian", "Snobilikat");
		pokemons.put("Psyduck", "Enton");
		pokemons.put("Golduck", "Entoron");
		pokemons.put("Mankey", "Menki");
		pokemons.put("Primeape", "Rasaff");
		pokemons.put("Growlithe", "Fukano");
		pokemons.put("Arcanine", "Arkani");
		pokemons.put("Poliwag", "Quapsel");
		pokemons.put("Poliwhirl", "Quaputzi");
		pokemons.put("Poliwrath", "Quappo");
		pokemons.put("Abra", "Abra");
		pokemons.put("Kadabra", "Kadabra");
		pokemons.put("Alakazam", "Simsala");
		pokemons.put("Machop", "Machollo");
		pokemons.put("Machoke", "Maschock");
		pokemons.put("Machamp", "Machomei");
		pokemons.put("Bellsprout", "Knofensa");
		pokemons.put("Weepinbell", "Ultrigaria");
		pokemons.put("Victreebel", "Sarzenia");
		pokemons.put("Tentacool", "Tentacha");
		pokemons.put("Tentacruel", "Tentoxa");
		pokemons.put("Geodude", "Kleinstein");
		pokemons.put("Graveler", "Georok");
		pokemons.put("Golem", "Geowaz");
		pokemons.put("Ponyta", "Ponita");
		pokemons.put("Rapidash", "Gallopa");
		pokemons.put("Slowpoke", "Flegmon");
		pokemons.put("Slowbro", "Lahmus");
		pokemons.put("Magnemite", "Magnetilo");
		pokemons.put("Magneton", "Magneton");
		// The key contains a plain ASCII apostrophe. Input that uses a typographic apostrophe is a
		// different string and gets null.
		pokemons.put("Farfetch'd", "Porenta");
		pokemons.put("Doduo", "Dodu");
		pokemons.put("Dodrio", "Dodri");
		pokemons.put("Seel", "Jurob");
		pokemons.put("Dewgong", "Jugong");
		pokemons.put("Grimer", "Sleima");
		pokemons.put("Muk", "Sleimok");
		pokemons.put("Shellder", "Muschas");
		pokemons.put("Cloyster", "Austos");
		pokemons.put("Gastly", "Nebulak");
		pokemons.put("Haunter", "Alpollo");
		pokemons.put("Gengar", "Gengar");
		pokemons.put("Onix", "Onix");
		pokemons.put("Drowzee", "Traumato");
		pokemons.put("Hypno", "Hypno");
		pokemons.put("Krabby", "Krabby");
		pokemons.put("Kingler", "Kingler");
		pokemons.put("Voltorb", "Voltobal");
		pokemons.put("Electrode", "Lektrobal");
		pokemons.put("Exeggcute", "Owei");
		pokemons.put("Exeggutor", "Kokowei");
		pokemons.put("Cubone", "Tragosso");
		pokemons.put("Marowak", "Knogga");
		pokemons.put("Hitmonlee", "Kicklee");
		pokemons.put("Hitmonchan", "Nockchan");
		pokemons.put("Lickitung", "Schlurp");
		pokemons.put("Koffing", "Smogon");
		pokemons.put("Weezing", "Smogmog");
		pokemons.put("Rhyhorn", "Rihorn");
		pokemons.put("Rhydon", "Rizeros");
		pokemons.put("Chansey", "Chaneira");
		pokemons.put("Tangela", "Tangela");
		pokemons.put("Kangaskhan", "Kangama");
		pokemons.put("Horsea", "Seeper");
		pokemons.put("Seadra", "Seemon");
		pokemons.put("Goldeen", "Goldini");
		pokemons.put("Seaking", "Golking");
		pokemons.put("Staryu", "Sterndu");
		pokemons.put("Starmie", "Starmie");
		// The key includes the period and the space. "Mr Mime" or "Mr.Mime" would not match.
		pokemons.put("Mr. Mime", "Pantimos");
		pokemons.put("Scyther", "Sichlor");
		pokemons.put("Jynx", "Rossana");
		pokemons.put("Electabuzz", "Elektek");
		pokemons.put("Magmar", "Magmar");
		pokemons.put("Pinsir", "Pinsir");
		pokemons.put("Tauros", "Tauros");
		pokemons.put("Magikarp", "Karpador");
		pokemons.put("Gyarados", "Garados");
		pokemons.put("Lapras", "Lapras");
		pokemons.put("Ditto", "Ditto");
		pokemons.put("Eevee", "Evoli");
		pokemons.put("Vaporeon", "Aquana");
		pokemons.put("Jolteon", "Blitza");
		pokemons.put("Flareon", "Flamara");
		pokemons.put("Porygon", "Porygon");
		pokemons.put("Omanyte", "Amonitas");
		pokemons.put("Omastar", "Amoroso");
		pokemons.put("Kabuto", "Kabuto");
		pokemons.put("Kabutops", "Kabutops");
		pokemons.put("Aerodactyl", "Aerodactyl");
		pokemons.put("Snorlax", "Relaxo");
		pokemons.put("Articuno", "Arktos");
		pokemons.put("Zapdos", "Zapdos");
		pokemons.put("Moltres", "Lavados");
		pokemons.put("Dratini", "Dratini");
		pokemons.put("Dragonair", "Dragonir");
		pokemons.put("Dragonite", "Dragoran");
		pokemons.put("Mewtwo", "Mewtu");
		// This is the last put of the German table. A species added here also needs a put with the
		// same English key in the French method, or only one of the two lookups will find it.
		pokemons.put("Mew", "Mew");
		
		// The freshly built map is handed over without any wrapper, so the caller may add, replace
		// or remove entries.
		return pokemons;
	}
	
	/**
	 * Works the same way as the German method with the same English keys, but maps each one to its
	 * French name. The map is newly built and mutable on every call, and unknown keys give null.
	 */
	public static Map<String, String> getPokemonsFrench() {
		// Like the German map, this HashMap iterates in no fixed species order.
		Map<String, String> pokemons = new HashMap<String, String>();
		pokemons.put("Bulbasaur", "Bulbizarre");
		pokemons.put("Ivysaur", "Herbizarre");
		pokemons.put("Venusaur", "Florizarre");
		// Many French values contain accented letters, as here, and some start with one, such as
		// "Électrode" and "Évoli". Code that compares, sorts or upper-cases these values must
		// handle non-ASCII text, and a source-encoding mismatch at compile time would corrupt
		// them.
		pokemons.put("Charmander", "Salamèche");
		pokemons.put("Charmeleon", "Reptincel");
		pokemons.put("Charizard", "Dracaufeu");
		pokemons.put("Squirtle", "Carapuce");
		pokemons.put("Wartortle", "Carabaffe");
		pokemons.put("Blastoise", "Tortank");
		pokemons.put("Caterpie", "Chenipan");
		pokemons.put("Metapod", "Chrysacier");
		pokemons.put("Butterfree", "Papilusion");
		pokemons.put("Weedle", "Aspicot");
		pokemons.put("Kakuna", "Coconfort");
		pokemons.put("Beedrill", "Dardargnan");
		pokemons.put("Pidgey", "Roucool");
		pokemons.put("Pidgeotto", "Roucoups");
		pokemons.put("Pidgeot", "Roucarnage");
		pokemons.put("Rattata", "Rattata");
		pokemons.put("Raticate", "Rattatac");
		pokemons.put("Spearow", "Piafabec");
		pokemons.put("Fearow", "Rapasdepic");
		pokemons.put("Ekans", "Abo");
		pokemons.put("Arbok", "Arbok");
		pokemons.put("Pikachu", "Pikachu");
		pokemons.put("Raichu", "Raichu");
		pokemons.put("Sandshrew", "Sabelette");
		pokemons.put("Sandslash", "Sablaireau");
		// As in the German table, the key keeps the space before the symbol while the value drops
		// it. The two tables therefore agree on which input strings resolve.
		pokemons.put("Nidoran ♀", "Nidoran♀");
		pokemons.put("Nidorina", "Nidorina");
		pokemons.put("Nidoqueen", "Nidoqueen");
		pokemons.put("Nidoran ♂", "Nidoran♂");
		pokemons.put("Nidorino", "Nidorino");
		pokemons.put("Nidoking", "Nidoking");
		pokemons.put("Clefairy", "Mélofée");
		pokemons.put("Clefable", "Mélodelfe");
		pokemons.put("Vulpix", "Goupix");
		pokemons.put("Ninetales", "Feunard");
		pokemons.put("Jigglypuff", "Rondoudou");
		pokemons.put("Wigglytuff", "Grodoudou");
		pokemons.put("Zubat", "Nosferapti");
		pokemons.put("Golbat", "Nosferalto");
		pokemons.put("Oddish", "Mystherbe");
		pokemons.put("Gloom", "Ortide");
		pokemons.put("Vileplume", "Rafflesia");
		pokemons.put("Paras", "Paras");
		pokemons.put("Parasect", "Parasect");
		pokemons.put("Venonat", "Mimitoss");
		pokemons.put("Venomoth", "Aéromite");
		pokemons.put("Diglett", "Taupiqueur");
		pokemons.put("Dugtrio", "Triopikeur");
		pokemons.put("Meowth", "Miaouss");
		pokemons.put("Persian", "Persian");
		pokemons.put("Psyduck", "Psykokwak");
		pokemons.put("Golduck", "Akwakwak");
		pokemons.put("Mankey", "Férosinge");
		pokemons.put("Primeape", "Colossinge");
		pokemons.put("Growlithe", "Caninos");
		pokemons.put("Arcanine", "Arcanin");
		pokemons.put("Poliwag", "Ptitard");
		pokemons.put("Poliwhirl", "Têtarte");
		pokemons.put("Poliwrath", "Tartard");
		pokemons.put("Abra", "Abra");
		pokemons.put("Kadabra", "Kadabra");
		pokemons.put("Alakazam", "Alakazam");
		pokemons.put("Machop", "Machoc");
		pokemons.put("Machoke", "Machopeur");
		pokemons.put("Machamp", "Mackogneur");
		pokemons.put("Bellsprout", "Chétiflor");
		pokemons.put("Weepinbell", "Boustiflor");
		pokemons.put("Victreebel", "Empiflor");
		pokemons.put("Tentacool", "Tentacool");
		pokemons.put("Tentacruel", "Tentacruel");
		pokemons.put("Geodude", "Racaillou");
		pokemons.put("Graveler", "Gravalanch");
		pokemons.put("Golem", "Grolem");
		pokemons.put("Ponyta", "Ponyta");
		pokemons.put("Rapidash", "Galopa");
		pokemons.put("Slowpoke", "Ramoloss");
		pokemons.put("Slowbro", "Flagadoss");
		pokemons.put("Magnemite", "Magnéti");
		pokemons.put("Magneton", "Magnéton");
		// The English key is spelled exactly as in the German table, so both lookups succeed or
		// fail together for the same input.
		pokemons.put("Farfetch'd", "Canarticho");
		pokemons.put("Doduo", "Doduo");
		pokemons.put("Dodrio", "Dodrio");
		pokemons.put("Seel", "Otaria");
		pokemons.put("Dewgong", "Lamantine");
		pokemons.put("Grimer", "Tadmorv");
		pokemons.put("Muk", "Grotadmorv");
		pokemons.put("Shellder", "Kokiyas");
		pokemons.put("Cloyster", "Crustabri");
		pokemons.put("Gastly", "Fantominus");
		pokemons.put("Haunter", "Spectrum");
		pokemons.put("Gengar", "Ectoplasma");
		pokemons.put("Onix", "Onix");
		pokemons.put("Drowzee", "Soporifik");
		pokemons.put("Hypno", "Hypnomade");
		pokemons.put("Krabby", "Krabby");
		pokemons.put("Kingler", "Krabboss");
		pokemons.put("Voltorb", "Voltorbe");
		pokemons.put("Electrode", "Électrode");
		// The value contains the ligature œ, a single character rather than "oe". Searching or
		// matching French names by plain ASCII spelling will not find this entry.
		pokemons.put("Exeggcute", "Nœunœuf");
		pokemons.put("Exeggutor", "Noadkoko");
		pokemons.put("Cubone", "Osselait");
		pokemons.put("Marowak", "Ossatueur");
		pokemons.put("Hitmonlee", "Kicklee");
		pokemons.put("Hitmonchan", "Tygnon");
		pokemons.put("Lickitung", "Excelangue");
		pokemons.put("Koffing", "Smogo");
		pokemons.put("Weezing", "Smogogo");
		pokemons.put("Rhyhorn", "Rhinocorne");
		pokemons.put("Rhydon", "Rhinoféros");
		pokemons.put("Chansey", "Leveinard");
		pokemons.put("Tangela", "Saquedeneu");
		pokemons.put("Kangaskhan", "Kangourex");
		pokemons.put("Horsea", "Hypotrempe");
		pokemons.put("Seadra", "Hypocéan");
		pokemons.put("Goldeen", "Poissirène");
		pokemons.put("Seaking", "Poissoroy");
		pokemons.put("Staryu", "Stari");
		pokemons.put("Starmie", "Staross");
		// The French value has no space after the period, unlike the English key "Mr. Mime". A
		// reverse lookup built from this map must use "M.Mime" exactly.
		pokemons.put("Mr. Mime", "M.Mime");
		pokemons.put("Scyther", "Insécateur");
		pokemons.put("Jynx", "Lippoutou");
		pokemons.put("Electabuzz", "Élektek");
		pokemons.put("Magmar", "Magmar");
		pokemons.put("Pinsir", "Scarabrute");
		pokemons.put("Tauros", "Tauros");
		pokemons.put("Magikarp", "Magicarpe");
		pokemons.put("Gyarados", "Léviator");
		pokemons.put("Lapras", "Lokhlass");
		pokemons.put("Ditto", "Métamorph");
		pokemons.put("Eevee", "Évoli");
		pokemons.put("Vaporeon", "Aquali");
		pokemons.put("Jolteon", "Voltali");
		pokemons.put("Flareon", "Pyroli");
		pokemons.put("Porygon", "Porygon");
		pokemons.put("Omanyte", "Amonita");
		pokemons.put("Omastar", "Amonistar");
		pokemons.put("Kabuto", "Kabuto");
		pokemons.put("Kabutops", "Kabutops");
		pokemons.put("Aerodactyl", "Ptéra");
		pokemons.put("Snorlax", "Ronflex");
		pokemons.put("Articuno", "Artikodin");
		pokemons.put("Zapdos", "Électhor");
		pokemons.put("Moltres", "Sulfura");
		pokemons.put("Dratini", "Minidraco");
		pokemons.put("Dragonair", "Draco");
		pokemons.put("Dragonite", "Dracolosse");
		// Like several other entries, "Mewtwo" maps to itself. It stays in the table so that get
		// returns the name instead of null.
		pokemons.put("Mewtwo", "Mewtwo");
		pokemons.put("Mew", "Mew");
		
		// The map is returned without any wrapper, as in the German method, so the caller owns the
		// mutable result.
		return pokemons;
	}
}
