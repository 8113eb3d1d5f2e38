/*
 * Builds a fixed table of 52 entries, each pairing a flag index with a group number and, for every
 * slot but 0, a list of male and a list of female first names. initCountries must run before
 * anything reads countries, because the array starts with every slot null and only that method
 * fills it. Each entry's flag index equals its slot, so calling flagImage on countries[i] loads
 * the image keyed by i, with slot 0 sent to a shared image. The name arrays and the group are
 * public and mutable, and entries 7 and 16 hold the very same name arrays, so a change made
 * through one shows in the other.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Instances come only from the private constructor, which only initCountries calls, so the static
 * table is the sole source of entries; the class is final and cannot be subclassed.
 */
public final class CountryNames {
    /**
     * Sized for slots 0 to 51, which initCountries fills completely; until then every slot is
     * null. The field is public and non-final, so nothing stops a caller from replacing a slot or
     * the whole array.
     */
    public static CountryNames[] countries = new CountryNames[52];
    /**
     * Stays null for entry 0, so a reader must check before indexing. In the other entries the
     * length varies, for example 9 names in entry 8 and 31 in entry 25, and a name may appear
     * twice, as Tomas does in entry 9.
     */
    public String[] maleNames;
    /**
     * Also null for entry 0. Its length need not match maleNames of the same entry: entry 5 has 10
     * male and 11 female names. Some strings sit in both lists of one entry, such as Kim in entry
     * 41, so a name alone does not tell which list it came from.
     */
    public String[] femaleNames;
    /**
     * Set once from the slot number and read only by flagImage; being private, it is reached by
     * callers only through that method.
     */
    private int flagIndex;
    /**
     * Holds 1 to 5 across the table and is never 0: group 2 has 17 entries, group 4 has 13, group
     * 3 has 11, group 1 has 9, and group 5 has only entries 18 and 40. It is public and non-final,
     * so callers can change it after setup.
     */
    public int group;

    /**
     * Creates every slot in ascending order with a fresh object, so a second call replaces all 52
     * entries, and any reference kept from before still points at the old object. Entry 16 must be
     * built after entry 7 because it copies entry 7's array references; reversing that order would
     * leave entry 16 with two null fields.
     */
    public static void initCountries() {
        // Entry 0 gets a group but no name arrays, so both name fields stay null and any code that
        // picks a name has to skip this slot or handle null.
        countries[0] = new CountryNames(0, 3);
        // From here on each constructor call is followed by that slot's two name assignments; the
        // constructor by itself sets only flagIndex and group.
        countries[1] = new CountryNames(1, 2);
        // Each name array is a fresh literal that only this entry refers to, unless a later slot
        // reuses it the way entry 16 reuses entry 7's.
        countries[1].maleNames = new String[] {"James", "Jack", "Daniel", "Liam", "Tom", "Josh", "Harry", "Sam",
                "Michael", "Ryan", "Ben", "Jake", "Alex"};
        countries[1].femaleNames = new String[] {"Emily", "Sarah", "Emma", "Jessica", "Chloe", "Georgia",
                "Hannah", "Amy", "Jess", "Lauren", "Lucy", "Sophie"};
        countries[2] = new CountryNames(2, 1);
        countries[2].maleNames = new String[] {"Lukas", "Thomas", "Patrick", "Michael", "Leon", "Philipp", "Mario",
                "Stefan", "Alexander", "Manuel", "Simon"};
        countries[2].femaleNames = new String[] {"Julia", "Anna", "Lisa", "Lena", "Christina", "Claudia", "Katharina",
                "Kerstin", "Sarah", "Iris", "Theresa"};
        countries[3] = new CountryNames(3, 3);
        countries[3].maleNames = new String[] {"Thomas", "Julien", "Maxime", "Kevin", "Nicolas", "Antoine",
                "Jeremy", "Alexandre", "Robin", "Pierre", "Vincent"};
        countries[3].femaleNames = new String[] {"Marie", "Laura", "Manon", "Julie", "Sarah", "Pauline", "Emilie",
                "Camille", "Charlotte", "Caroline", "Sophie"};
        countries[4] = new CountryNames(4, 4);
        countries[4].maleNames = new String[] {"Lucas", "Gabriel", "Matheus", "Bruno", "Gustavo", "Vinicius",
                "Leonardo", "Luiz", "Guilherme", "Felipe", "Peter"};
        // Julia appears at positions 1 and 7, so a uniform pick from this 11-name array returns it
        // with probability 2/11 rather than 1/11.
        countries[4].femaleNames = new String[] {"Amanda", "Julia", "Bruna", "Jessica", "Mariana", "Ana", "Fernanda",
                "Julia", "Natalia", "Leticia", "Thais"};
        countries[5] = new CountryNames(5, 2);
        countries[5].maleNames = new String[] {"Vladimir", "Georgi", "Aleksandar", "Martin", "Ivan", "Dimitar",
                "Nikolay", "Danail", "Viktor", "Kristian"};
        countries[5].femaleNames = new String[] {"Teddy", "Viktoria", "Maria", "Nikol", "Aleksandra", "Gabriela",
                "Ray", "Yoana", "Simona", "Siana", "Daria"};
        countries[6] = new CountryNames(6, 2);
        countries[6].maleNames = new String[] {"Simon", "Alex", "David", "Matthew", "Gabriel", "Vincent", "Samuel",
                "Kevin", "Daniel", "Alexandre", "Charles"};
        // Emily is listed at positions 2 and 3, so in this 11-name array it carries twice the
        // weight of any other name under a uniform pick.
        countries[6].femaleNames = new String[] {"Sarah", "Jessica", "Emily", "Emily", "Catherine", "Emma", "Rachel",
                "Stephanie", "Camille", "Laurence", "Marie"};
        countries[7] = new CountryNames(7, 4);
        // Entry 16 reuses these two arrays, so they must be assigned before that slot is built.
        // The male list has 15 names and the female list 14, and seven strings (Zhang, Chen, Wang,
        // Li, Liu, Yang, Lee) appear in both.
        countries[7].maleNames = new String[] {"Wang", "Zhang", "Chen", "Liu", "Li", "Yang", "Lee", "Jack",
                "Zhou", "Huang", "Kevin", "Xu", "Wu", "Yu", "Tony"};
        countries[7].femaleNames = new String[] {"Zhang", "Chen", "Wang", "Li", "Liu", "Lily", "Yang", "Jane", "Alice",
                "Lee", "Lin", "Cindy", "Vivian", "Amy"};
        countries[8] = new CountryNames(8, 1);
        countries[8].maleNames = new String[] {"Luka", "Lidija", "Duje", "Aleksandar", "Tin", "Ivan", "Jakov", "Marko",
                "Josip"};
        countries[8].femaleNames = new String[] {"Lucija", "Anja", "Dorotea", "Dalilla", "Jelena", "Nina", "Lili",
                "Merliah", "Ema", "Lana", "Mia", "Lara"};
        countries[9] = new CountryNames(9, 1);
        countries[9].maleNames = new String[] {"Martin", "Tomas", "Michal", "David", "Daniel", "Honza", "Pavel",
                "Petr", "Marek", "Tomas", "Jan"};
        countries[9].femaleNames = new String[] {"Veronika", "Tereza", "Lucie", "Barbora", "Martina", "Jana", "Lenka",
                "Monika", "Michaela", "Kristyna"};
        countries[10] = new CountryNames(10, 2);
        countries[10].maleNames = new String[] {"Mads", "Daniel", "Tobias", "Simon", "Rasmus", "Christian", "Andreas",
                "Mikkel", "Frederik", "Jonas", "Anders"};
        countries[10].femaleNames = new String[] {"Cecilie", "Emma", "Julie", "Maria", "Line", "Sarah", "Anna",
                "Emilie", "Ida", "Freja", "Sofie", "Laura"};
        countries[11] = new CountryNames(11, 4);
        // Ahmed occupies positions 0 and 4, so only 9 of the 10 slots hold distinct names.
        countries[11].maleNames = new String[] {"Ahmed", "Omar", "Amr", "Youssef", "Ahmed", "Mustafa", "Yassin",
                "Taha", "Khaled", "Hamza"};
        countries[11].femaleNames = new String[] {"Dina", "Salma", "Sara", "Shaimaa", "Fatma", "Maha", "Reem",
                "Farida", "Aya", "Shahd", "Ashraqat", "Sahar"};
        countries[12] = new CountryNames(12, 2);
        countries[12].maleNames = new String[] {"Mikko", "Onni", "Elias", "Eetu", "Leo", "Aleksi", "Niilo", "Veeti",
                "Oliver", "Joona", "Eino", "Leevi", "Lauri"};
        countries[12].femaleNames = new String[] {"Laura", "Anna", "Hanna", "Anni", "Emilia", "Iida", "Veera",
                "Johanna", "Jenni", "Sonja", "Jenna", "Heidi"};
        // Entry 3's lists share many names with these, but they are separate arrays, so editing
        // one entry's array leaves the other's unchanged.
        countries[13] = new CountryNames(13, 3);
        countries[13].maleNames = new String[] {"Thomas", "Julien", "Nicolas", "Maxime", "Kevin", "Alexandre",
                "Guillaume", "Antoine", "Romain", "Clement"};
        countries[13].femaleNames = new String[] {"Marie", "Camille", "Manon", "Laura", "Julie", "Pauline", "Lea",
                "Mathilde", "Sarah", "Marion", "Chloe", "Anais"};
        countries[14] = new CountryNames(14, 2);
        countries[14].maleNames = new String[] {"Daniel", "Jonas", "Fabian", "Simon", "Jan", "Martin", "Florian",
                "Patrick", "Markus", "Ludwig", "Felix", "Nico"};
        countries[14].femaleNames = new String[] {"Julia", "Lisa", "Anna", "Sarah", "Laura", "Lena", "Anne",
                "Katharina", "Lea", "Christina", "Jenny", "Melanie"};
        countries[15] = new CountryNames(15, 3);
        countries[15].maleNames = new String[] {"George", "John", "Nick", "Dimitris", "Tasos", "Kostas", "Chris",
                "Manos", "Stelios", "Thanos", "Peter", "Giorgos"};
        countries[15].femaleNames = new String[] {"Maria", "Mary", "Irene", "Dimitra", "Christina", "Anna", "Joanna",
                "Eva", "Anastasia", "Alexandra", "Elena"};
        countries[16] = new CountryNames(16, 4);
        // Assigns the same array objects as entry 7, not copies: writing
        // countries[16].maleNames[0] also changes countries[7].maleNames[0], while assigning a new
        // array to the field itself affects only this entry.
        countries[16].maleNames = countries[7].maleNames;
        countries[16].femaleNames = countries[7].femaleNames;
        countries[17] = new CountryNames(17, 1);
        countries[17].maleNames = new String[] {"Balazs", "Peter", "Tamas", "Bence", "Adam", "David", "Balint",
                "Daniel", "Istvan", "Attila", "Laszlo", "Mate"};
        countries[17].femaleNames = new String[] {"Dora", "Reka", "Eszter", "Petra", "Barbara", "Dori", "Zsofi",
                "Laura", "Noemi", "Fanni", "Anett", "Viki"};
        // One of only two entries in group 5; the other is entry 40.
        countries[18] = new CountryNames(18, 5);
        countries[18].maleNames = new String[] {"Aditya", "Abhishek", "Raj", "Yash", "Rohit", "Abhinav", "Rahul",
                "Deepak", "Amit", "Arjun", "Rakesh", "Mahesh"};
        countries[18].femaleNames = new String[] {"Priyanka", "Tanya", "Aditi", "Shreya", "Tanvi", "Sneha", "Anjali",
                "Nishi", "Nikita", "Kriti", "Prachi"};
        countries[19] = new CountryNames(19, 4);
        countries[19].maleNames = new String[] {"Rio", "Aditya", "Ahmad", "Arief", "Angga", "William", "Denny",
                "Septian", "Irlandy", "Fajar", "Anas", "Andre"};
        countries[19].femaleNames = new String[] {"Dian", "Aulia", "Sarah", "Nadya", "Annisa", "Nadia", "Putri", "Lia",
                "Gita", "Eka", "Ratih", "Eva", "Dinda"};
        countries[20] = new CountryNames(20, 2);
        countries[20].maleNames = new String[] {"Sean", "Luke", "Conor", "John", "Adam", "Jack", "Liam", "Michael",
                "Ryan", "Mark", "Rory", "Cian", "Daniel"};
        countries[20].femaleNames = new String[] {"Aoife", "Laura", "Ciara", "Niamh", "Katie", "Sarah", "Chloe",
                "Megan", "Lauren", "Emma", "Rachel", "Amy"};
        countries[21] = new CountryNames(21, 3);
        countries[21].maleNames = new String[] {"Omer", "Idan", "Yaniv", "Noam", "Itai", "Uri", "Yehonatan", "Daniel",
                "David", "Ariel", "Ido", "Yosef", "Itamar"};
        countries[21].femaleNames = new String[] {"Rotem", "Dana", "Shiran", "Noa", "Shira", "Maya", "Tamar", "Yael",
                "Talia", "Roni", "Sarah", "Noya", "Michal"};
        countries[22] = new CountryNames(22, 3);
        countries[22].maleNames = new String[] {"Marco", "Andrea", "Francesco", "Luca", "Alessandro", "Matteo",
                "Davide", "Simone", "Lorenzo", "Stefano"};
        countries[22].femaleNames = new String[] {"Giulia", "Chiara", "Francesca", "Sara", "Martina", "Federica",
                "Silvia", "Valentina", "Elisa", "Laura", "Elena"};
        countries[23] = new CountryNames(23, 4);
        // Yuki appears in both this list and the female list of the same entry.
        countries[23].maleNames = new String[] {"Ken", "Yuki", "Takuya", "Daiki", "Takumi", "Hiro", "Shota", "Naoya",
                "Kazu", "Shun", "Hiroki", "Keita", "Daisuke"};
        countries[23].femaleNames = new String[] {"Yuka", "Yuki", "Yui", "Saki", "Kana", "Ayumi", "Aya", "Haruka",
                "Yuri", "Natsumi", "Kaori", "Eri", "Rina", "Mai"};
        countries[24] = new CountryNames(24, 1);
        countries[24].maleNames = new String[] {"Roberts", "Gustavs", "Artjoms", "Markuss", "Daniels", "Ralfs",
                "Aleksandrs", "Maksims", "Emils", "Karlis"};
        countries[24].femaleNames = new String[] {"Linda", "Sofija", "Emilija", "Alise", "Viktorija", "Anna", "Marta",
                "Anastasija", "Paula", "Elizabete"};
        countries[25] = new CountryNames(25, 2);
        // The longest lists in the table, with 31 male and 29 female names; every other list has
        // at most 15, so anything sized by name count must allow for these.
        countries[25].maleNames = new String[] {"Luca", "Jonas", "Lukas", "Manuel", "Nico", "Noah", "Aaron", "Julian",
                "Livio", "Luis", "Rafael", "Ruben", "Alexander", "Ben", "Diego", "Elia", "Finn", "Joel", "Johannes",
                "Laurin", "Leandro", "Leon", "Loris", "Marco", "Matteo", "Niclas", "Noel", "Rodrigo", "Samuel",
                "Simon", "Tim"};
        countries[25].femaleNames = new String[] {"Anna", "Hanna", "Laura", "Lisa", "Emilia", "Julia", "Leonie",
                "Lina", "Alessia", "Amelie", "Ayse", "Celine", "Elin", "Emma", "Fiona", "Isabel", "Jana", "Johanna",
                "Ladina", "Leah", "Lia", "Luisa", "Magdalena", "Melanie", "Nina", "Ronja", "Saphira", "Sara",
                "Valentina"};
        countries[26] = new CountryNames(26, 2);
        countries[26].maleNames = new String[] {"Mantas", "Matas", "Dominykas", "Lukas", "Dovydas", "Nojus", "Jokubas",
                "Jonas", "Emilis", "Kajus", "Kristupas"};
        countries[26].femaleNames = new String[] {"Greta", "Karolina", "Laura", "Ieva", "Agne", "Ruta", "Gabija",
                "Egle", "Rasa", "Victoria", "Ugne", "Milda"};
        countries[27] = new CountryNames(27, 4);
        countries[27].maleNames = new String[] {"Carlos", "Daniel", "Luis", "Jose", "Cesar", "Eduardo", "Jesus",
                "Fernando", "David", "Roberto", "Rodrigo"};
        countries[27].femaleNames = new String[] {"Alejandra", "Diana", "Fernanda", "Daniela", "Andrea", "Gabriela",
                "Karla", "Brenda", "Sofia", "Paulina"};
        countries[28] = new CountryNames(28, 2);
        countries[28].maleNames = new String[] {"Max", "Nick", "Rick", "Thijs", "Lars", "Stan", "David", "Kevin",
                "Tom", "Jasper", "Niels", "Sven", "Floris"};
        countries[28].femaleNames = new String[] {"Laura", "Tessa", "Lisa", "Anouk", "Julia", "Sarah", "Marieke",
                "Emma", "Michelle", "Fleur", "Iris"};
        countries[29] = new CountryNames(29, 2);
        countries[29].maleNames = new String[] {"Connor", "Josh", "Liam", "Jordan", "Brad", "Luke", "Chris", "Sam",
                "Jack", "Jacob", "William", "Oliver"};
        countries[29].femaleNames = new String[] {"Hannah", "Caitlin", "Emma", "Georgia", "Jessica", "Kate", "Lucy",
                "Sarah", "Holly", "Katie", "Amy"};
        countries[30] = new CountryNames(30, 1);
        countries[30].maleNames = new String[] {"Simen", "Henrik", "Lucas", "Emil", "Mathias", "Jonas", "Alexander",
                "William", "Oskar", "Magnus", "Markus"};
        countries[30].femaleNames = new String[] {"Silje", "Vilde", "Anna", "Nora", "Helene", "Emma", "Sofie",
                "Linnea", "Sara", "Emilie", "Ingrid", "Thea"};
        countries[31] = new CountryNames(31, 4);
        countries[31].maleNames = new String[] {"James", "Caleb", "Andrei", "Edward", "Nate", "Xander", "Johann",
                "Gabriel", "Marcus", "Nico", "Ethan"};
        countries[31].femaleNames = new String[] {"Nicole", "Sarah", "Anna", "Bea", "Marie", "Kim", "Samantha", "Zoe",
                "Chloe", "Sophia", "Mia", "Anika"};
        countries[32] = new CountryNames(32, 1);
        countries[32].maleNames = new String[] {"Mateusz", "Kamil", "Micha", "Patryk", "Damian", "Bartek", "Marcin",
                "Dawid", "Szymon", "Daniel", "Piotr"};
        countries[32].femaleNames = new String[] {"Kasia", "Paulina", "Karolina", "Monika", "Natalia", "Marta", "Ola",
                "Agnieszka", "Patrycja", "Aleksandra"};
        countries[33] = new CountryNames(33, 3);
        countries[33].maleNames = new String[] {"Joao", "Pedro", "Rui", "Andre", "Miguel", "Bruno", "Rodrigo",
                "Martim", "Afonso", "Tomas", "Tiago", "Goncalo"};
        countries[33].femaleNames = new String[] {"Ines", "Ana", "Rita", "Catarina", "Joana", "Mariana", "Beatriz",
                "Andreia", "Sara", "Sofia", "Catia"};
        countries[34] = new CountryNames(34, 2);
        countries[34].maleNames = new String[] {"Alex", "Andrei", "David", "Alexandru", "Gabriel", "Stefan", "Ionuț",
                "Mihai", "Cristian", "Darius", "Daniel"};
        countries[34].femaleNames = new String[] {"Andreea", "Diana", "Cristina", "Ioana", "Maria", "Iulia",
                "Alexandra", "Ana", "Raluca", "Andra", "Teodora"};
        countries[35] = new CountryNames(35, 1);
        countries[35].maleNames = new String[] {"Dima", "Nikita", "Alex", "Vlad", "Sergey", "Dmitry", "Andrey", "Max",
                "Artem", "Alexander", "Ivan", "Sasha"};
        countries[35].femaleNames = new String[] {"Nastya", "Olga", "Dasha", "Anna", "Julia", "Anastasia", "Maria",
                "Alina", "Marina", "Irina", "Kate", "Katya"};
        countries[36] = new CountryNames(36, 2);
        countries[36].maleNames = new String[] {"Ivan", "Luka", "Stefan", "Lazar", "Nikola", "Vuk", "Filip", "Aleksa",
                "Petar", "Uros", "Pavle"};
        countries[36].femaleNames = new String[] {"Jelena", "Lena", "Dunja", "Milica", "Sofija", "Nina", "Teodora",
                "Nikolina", "Ana", "Sara", "Masa"};
        countries[37] = new CountryNames(37, 4);
        countries[37].maleNames = new String[] {"Jonathan", "Ethan", "Evan", "Kayden", "Dylan", "Elijah", "Isaac",
                "Lucas", "Ryan", "Ashton", "Nicholas"};
        countries[37].femaleNames = new String[] {"Rachel", "Nicole", "Michelle", "Ashley", "Sophie", "Chloe", "Katie",
                "Emma", "Charlotte", "Jolene"};
        countries[38] = new CountryNames(38, 1);
        countries[38].maleNames = new String[] {"Peter", "David", "Jakub", "Matej", "Samuel", "Adam", "Lukas",
                "Michal", "Martin", "Tomas", "Filip", "Matus"};
        countries[38].femaleNames = new String[] {"Michaela", "Barbora", "Dominika", "Kristina", "Lucia", "Andrea",
                "Viktoria", "Lenka", "Natalia", "Diana"};
        countries[39] = new CountryNames(39, 2);
        countries[39].maleNames = new String[] {"Matej", "Aljaz", "Mitja", "Jon", "Luka", "Nik", "Zan", "Jan", "Ziga",
                "Mark", "Nejc", "Matic", "Anze", "Filip"};
        // Sara is listed at positions 0 and 4, giving 12 distinct names across 13 slots.
        countries[39].femaleNames = new String[] {"Sara", "Anja", "Tina", "Eva", "Sara", "Lara", "Nika", "Ana", "Ema",
                "Zala", "Lana", "Neza", "Julij"};
        countries[40] = new CountryNames(40, 5);
        // Daniel sits at positions 0 and 2; together with entry 18, this is the only other entry
        // placed in group 5.
        countries[40].maleNames = new String[] {"Daniel", "David", "Daniel", "Kevin", "Emmanuel", "Richard", "Andrew",
                "Nickens", "Matthew", "Patrick"};
        countries[40].femaleNames = new String[] {"Kayla", "Megan", "Hannah", "Emma", "Nicole", "Caitlin", "Kelly",
                "Jessica", "Nadine", "Aisha", "Emily"};
        countries[41] = new CountryNames(41, 4);
        // Kim, Lee, Park, Choi, Kang, Jung and Jeong appear in both lists of this entry, so more
        // than half of the 13 female names are also male names here.
        countries[41].maleNames = new String[] {"Kim", "Lee", "Park", "Choi", "Kang", "Jang", "Jung", "Shin", "Lim",
                "Han", "Song", "Jeong", "Cho", "Yang"};
        countries[41].femaleNames = new String[] {"Kim", "Lee", "Park", "Choi", "Minji", "Jung", "Jeong", "Jiwon",
                "Kang", "Jieun", "Jin", "Sujin", "Min"};
        countries[42] = new CountryNames(42, 3);
        countries[42].maleNames = new String[] {"David", "Pablo", "Adrian", "Alvaro", "Alexander", "Sergio", "Daniel",
                "Xavier", "Jose", "Carlos", "Miguel", "Alex"};
        countries[42].femaleNames = new String[] {"Mary", "Laura", "Marten", "Paula", "Ann", "Sara", "Cristina",
                "Andrea", "Irene", "Marine", "Lucia", "Dawn"};
        countries[43] = new CountryNames(43, 2);
        countries[43].maleNames = new String[] {"David", "Alexander", "Daniel", "Emil", "Johan", "Andreas", "Elias",
                "Kevin", "Simon", "Oscar", "Alex", "Viktor"};
        countries[43].femaleNames = new String[] {"Emma", "Amanda", "Anna", "Elin", "Hanna", "Julia", "Linnea",
                "Johanna", "Malin", "Emilia", "Sofia", "Sara"};
        countries[44] = new CountryNames(44, 2);
        countries[44].maleNames = new String[] {"Alex", "Gabriel", "Leon", "Noah", "Luca", "David", "Leandro", "Levin",
                "Nico", "Dario", "Jan", "Tim"};
        countries[44].femaleNames = new String[] {"Sarah", "Laura", "Melissa", "Julia", "Stephanie", "Melanie", "Lara",
                "Manon", "Nina", "Lena", "Julie"};
        countries[45] = new CountryNames(45, 4);
        // Chen and Lin appear in both this list and the female list below.
        countries[45].maleNames = new String[] {"Eric", "Chen", "Kevin", "Lin", "Jack", "Andy", "David", "Allen",
                "Jason", "Jimmy", "Wang", "Chang", "Ken", "Ming"};
        countries[45].femaleNames = new String[] {"Chen", "Emily", "Cindy", "Alice", "Lin", "Amy", "Tina", "Linda",
                "Sandy", "Joyce", "Jenny", "Irene", "Jessica"};
        countries[46] = new CountryNames(46, 4);
        countries[46].maleNames = new String[] {"Sarawut", "Nattapong", "Tanawat", "Art", "Bank", "Benz", "Sirichai",
                "Gan", "Joe", "Thawatchai", "Pond"};
        countries[46].femaleNames = new String[] {"May", "Fern", "Ploy", "Nan", "Jane", "Aom", "Mild", "Kanokwan",
                "Pim", "Bow", "June", "Sudarat", "Arisa"};
        countries[47] = new CountryNames(47, 3);
        countries[47].maleNames = new String[] {"Burak", "Emre", "Mehmet", "Ahmet", "Mustafa", "Mert", "Ali", "Murat",
                "Furkan", "Fatih", "Onur", "Can", "Hakan"};
        countries[47].femaleNames = new String[] {"Merve", "Elif", "Zeynep", "Gizem", "Esra", "Irem", "Ezgi", "Gamze",
                "Beyza", "Ozge", "Selin", "Burcu", "Ceren"};
        countries[48] = new CountryNames(48, 2);
        countries[48].maleNames = new String[] {"Sasha", "Dima", "Vlad", "Alex", "Maxim", "Artyom", "Nazar", "Andrei",
                "Daniil", "Dmitry", "Nikita", "Vladyslav"};
        countries[48].femaleNames = new String[] {"Anna", "Anastasia", "Dasha", "Ann", "Alina", "Nastya", "Julia",
                "Kate", "Marina", "Sasha", "Yana", "Ira"};
        countries[49] = new CountryNames(49, 3);
        countries[49].maleNames = new String[] {"James", "Jack", "Daniel", "Alex", "Sam", "Ben", "Tom", "Ryan",
                "Callum", "Adam", "Joe", "Matthew"};
        countries[49].femaleNames = new String[] {"Emily", "Chloe", "Sophie", "Charlotte", "Emma", "Lauren", "Hannah",
                "Amy", "Megan", "Ellie", "Katie"};
        countries[50] = new CountryNames(50, 3);
        countries[50].maleNames = new String[] {"Michael", "Tyler", "Alex", "Jacob", "Ryan", "John", "Austin", "Chris",
                "Nick", "Daniel", "Andrew", "David"};
        countries[50].femaleNames = new String[] {"Emily", "Sarah", "Hannah", "Ashley", "Taylor", "Jessica", "Katie",
                "Samantha", "Rachel", "Lauren"};
        countries[51] = new CountryNames(51, 4);
        // Thanh, Hieu, Duy and Minh each appear twice, so these 14 slots hold only 10 distinct
        // names; Anh and Nguyen also appear in the female list. This is the last slot the array
        // can hold.
        countries[51].maleNames = new String[] {"Duc", "Hoang", "Thanh", "Anh", "Hieu", "Duy", "Minh", "Nam", "Nguyen",
                "Minh", "Duy", "Huy", "Thanh", "Hieu"};
        countries[51].femaleNames = new String[] {"Linh", "Trang", "Phuong", "Anh", "Hien", "Thu", "Nhung", "Thao",
                "Ngoc", "Lan", "Thuy", "Nga", "Nguyen"};
    }

    /**
     * Stores only the slot and the group; the name fields start null, so an entry is incomplete
     * until the assignments that follow its creation in initCountries have run.
     */
    private CountryNames(int flagIndex, int group) {
        this.flagIndex = flagIndex;
        this.group = group;
    }

    /**
     * A new image is requested from ResourceStore on every call; nothing is cached in this class.
     * The result depends only on flagIndex.
     */
    public final TextureRegion flagImage() {
        // Entry 0 has no flag of its own and uses the shared droid image.
        if (flagIndex == 0) {
            return ResourceStore.getTexture("shared/droid");
        }
        // String.valueOf yields the plain decimal index with no padding, so entry 7 loads
        // custom/flags/7 and entry 45 loads custom/flags/45; each slot from 1 to 51 maps to its
        // own key.
        return ResourceStore.getTexture("custom/flags/".concat(String.valueOf(flagIndex)));
    }
}
